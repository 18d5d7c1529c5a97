// Stand-in for the ViewBindingKTX library: inflates a ViewBinding class by calling its static
// inflate(LayoutInflater, ViewGroup, boolean) through reflection.
package com.dylanc.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflate(
        clazz: Class<VB>,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        val method = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        try {
            return clazz.cast(method.invoke(null, inflater, parent, attachToParent))!!
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /**
     * The binding class is the first ViewBinding type argument found on the generic superclass of
     * any's class, looking further up the class chain when there is none.
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        any: Any,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        return inflate(findBindingClass<VB>(any.javaClass), inflater, parent, attachToParent)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> findBindingClass(start: Class<*>): Class<VB> {
        var clazz: Class<*>? = start
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return argument as Class<VB>
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument found for " + start.name)
    }
}
