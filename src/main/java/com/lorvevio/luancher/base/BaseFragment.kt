/*
 * Builds a fragment's view binding by reflection from the binding type its subclass passes as the
 * type argument, and holds it only while the fragment has a view. onCreateView inflates the
 * binding, onViewCreated then calls initView before initData, and onDestroyView drops the binding
 * again. Subclasses read views through binding, which is only valid between those two callbacks.
 */
package com.lorvevio.luancher.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lorvevio.luancher.utils.LoadingProxy
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB: ViewBinding> : Fragment() {

    private var _binding: VB? = null

    val loadingProxy: LoadingProxy by lazy { LoadingProxy(requireContext()) }

    // Inflates the binding class given as the subclass's type argument through its static inflate method
    private fun initBinding(container: ViewGroup?): View {
        // The cast and the [0] lookup need the concrete class to extend BaseFragment directly with
        // a concrete binding class as its type argument.
        val type = this::class.java.genericSuperclass as ParameterizedType
        val vBClass = type.actualTypeArguments[0] as Class<VB>
        val inflate = vBClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static; attachToParent is false so the fragment
        // framework adds the returned root itself.
        _binding = inflate.invoke(null,layoutInflater,container,false) as VB
        return _binding!!.root
    }

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initBinding(container)
    }

    override fun onDestroyView() {
        // Clearing here lets the view tree be released while the fragment instance stays alive,
        // for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * All entries of params are copied into the intent as extras.
     */
    fun startActivity(clazz: Class<*>,params:Bundle){
        val intent = Intent(context, clazz)
        intent.putExtras(params)
        context?.startActivity(intent)
    }
    fun startActivity(clazz: Class<*>){
        context?.startActivity(Intent(context, clazz))
    }
}
