/*
 * Wraps a view binding in a BaseViewHolder so adapter code can reach the inflated views through a
 * typed binding. Both factories inflate with the parent's context: one from an explicit binding
 * class, the other deriving the binding from the object passed in.
 */
package com.lorvevio.luancher.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.ViewBindingUtil

class BindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun <VB : ViewBinding> create(clazz: Class<VB>, parent: ViewGroup): BindingViewHolder<VB> {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves the new view unattached; the parent only supplies layout
            // parameters.
            return BindingViewHolder(ViewBindingUtil.inflate(clazz, inflater, parent, false))
        }

        @JvmStatic
        fun <VB : ViewBinding> createWithGeneric(
            any: Any,
            parent: ViewGroup
        ): BindingViewHolder<VB> {
            val inflater = LayoutInflater.from(parent.context)
            // The binding type is taken from any rather than from an explicit class.
            return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(any, inflater, parent, false))
        }
    }
}
