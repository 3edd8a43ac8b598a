package com.prinoza.baselibrary.presenter

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import com.prinoza.baselibrary.presenter.view.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject

/**
 * Base of every presenter. Dagger fills lifecycleProvider and context (see
 * BasePresenter_MembersInjector); the screen sets mView right after injection.
 */
open class BasePresenter<V : BaseView> {

    lateinit var mView: V

    /**
     * The screen's lifecycle; excute binds each request to it, so answers stop once the screen is
     * gone.
     */
    @Inject
    lateinit var lifecycleProvider: LifecycleProvider<*>

    @Inject
    lateinit var context: Context

    /**
     * Same as assigning mView; some screens call it in this form.
     */
    @JvmName("attachView")
    fun setMView(view: V) {
        mView = view
    }

    /**
     * True when the device has a connected network. Otherwise it says so in a toast and returns
     * false; the view is left untouched, so no loading state starts.
     */
    fun checkNetWork(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val info = manager?.activeNetworkInfo
        if (info != null && info.isConnected) {
            return true
        }
        Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show()
        return false
    }
}
