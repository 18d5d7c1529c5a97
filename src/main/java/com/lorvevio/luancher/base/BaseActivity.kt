/*
 * Serves as the base for the app's screens, inflating the view binding chosen by the subclass's
 * type argument through reflection. `onCreate` fixes the call order: it keeps the screen on, locks
 * portrait, then runs `initParams`, `initBinding`, the immersion bar, `initBaseView`, `initView`
 * and `initData`. Every toolbar helper looks up a fixed view id in `binding.root` and does nothing
 * when the layout lacks that view. As a result, `initParams` is the only hook that runs before
 * `binding` exists.
 */
package com.lorvevio.luancher.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.lorvevio.luancher.R
import com.lorvevio.luancher.onClick
import com.lorvevio.luancher.utils.LoadingProxy

import java.lang.reflect.ParameterizedType

import unnamed.isNullorEmpty

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set only by `initBinding`, so any access before `onCreate` has reached it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: VB
    /**
     * Holds the runtime subclass's simple name, not "BaseActivity".
     */
    val TAG = javaClass.simpleName
    open fun initParams() {}
    abstract fun initView()
    abstract fun initData()
    private fun initBinding() {
        // 获取子类传递过来的class
        val clz = javaClass.genericSuperclass
        // Only a class that directly extends `BaseActivity<SomeBinding>` has a parameterized
        // generic superclass. Otherwise `binding` stays unset and no content view is set.
        if (clz is ParameterizedType) {
            // 获取 inflate() 这个泛型类实例的方法
            val inflateMethod = (clz.actualTypeArguments[0] as Class<VB>).getMethod(
                "inflate",
                LayoutInflater::class.java
            )
            // 用反射的方式 传入 getLayoutInflater() 拿到 binding 对象
            binding = inflateMethod.invoke(null, layoutInflater) as VB
            // 设置成主View
            setContentView(binding.root)
        }
    }

    /**
     * Created on first access, bound to this activity.
     */
    val loadingProxy: LoadingProxy by lazy { LoadingProxy(this) }

    protected fun setToolBartTitle(title: String) {
        binding.root.findViewById<TextView>(R.id.toolbar_title_tv)?.text = title

    }
    protected fun setToolBartTitle(titleId: Int) {
        val title = getString(titleId)
        setToolBartTitle(title)
    }

    /**
     * Resolves the string resource, then delegates to the `String` overload below.
     */
    protected fun setToolBartMenuText(menuId: Int, color: Int = R.color.primaryText, size: Float = 16f, onClick: (() -> Unit)? = null) {
        val menu = getString(menuId)
        setToolBartMenuText(menu, color, size, onClick)
    }

    /**
     * With no arguments, shows the default more icon with no click action.
     */
    protected fun setToolBartMenuImage(menuId: Int = R.drawable.ic_paper_more,isShow: Boolean=true, onClick: (() -> Unit)? = null) {

        binding.root.findViewById<ImageView>(R.id.toolbar_menu_iv)?.let {
            it.visibility= if (isShow) View.VISIBLE else View.GONE
            it.setImageResource(menuId)
            it.onClick {
                onClick?.invoke()
            }
        }
    }
    protected fun setToolBartMenuText(menu: String, color: Int = R.color.primaryText, size: Float = 16f, onClick: (() -> Unit)? = null) {
        binding.root.findViewById<TextView>(R.id.toolbar_menu_tv)?.let {
            // An empty or null title hides the text view.
            it.visibility=if (menu.isNullorEmpty()) View.GONE else View.VISIBLE
            it.text = menu
            it.textSize = size
            // `color` is a color resource id, resolved against this activity's theme.
            it.setTextColor(ContextCompat.getColor(this,color))
            it.onClick {
                onClick?.invoke()
            }
        }
    }

    open fun initBaseView(){
        binding.root.findViewById<View>(R.id.toolbar_back_iv)?.let {
            it.onClick { onBackPressed() }
        }

        binding.root.findViewById<ImageView>(R.id.toolbar_close_iv)?.let {
            // The close button starts hidden until `setToolBarClose(true)` is called.
            it.visibility=View.GONE
            it.onClick {
                finish()
            }
        }

    }


    protected fun setToolBarClose(isShow: Boolean) {
        binding.root.findViewById<ImageView>(R.id.toolbar_close_iv)?.visibility = if (isShow) View.VISIBLE else View.GONE

    }

    protected fun hideToolbarDivider() {
        binding.root.findViewById<View>(R.id.toolbar_divider_view)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // `initParams` runs before `initBinding`, so at this point it must not touch `binding`.
        initParams()
        initBinding()
        ImmersionBar.with(this).init()
        initBaseView()
        initView()
        initData()

    }

    /**
     * Starts an explicit intent, with no extras, to the given activity class.
     */
    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this,clazz))
    }

}
