package com.jalvafen.ui.fragment

import android.os.Bundle
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.jalvafen.ui.startLoginScreen
import com.kotlin.base.injection.component.ActivityComponent
import com.kotlin.base.injection.component.DaggerActivityComponent
import com.kotlin.base.injection.module.ActivityModule
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.widgets.ProgressLoading
import javax.inject.Inject

/**
 * Base of the fragments with a presenter. In onCreate, before any view exists, it builds the
 * fragment's ActivityComponent (the host activity as context, the fragment as lifecycle provider)
 * and calls injectComponent, where the fragment sets mPresenter and the presenter's view.
 */
abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {

    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    private var mLoadingDialog: ProgressLoading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(ActivityModule(requireActivity(), this))
                .build()
        injectComponent()
    }

    /**
     * Injects mPresenter through the fragment's feature component (built with mActivityComponent)
     * and sets the presenter's view.
     */
    abstract fun injectComponent()

    override fun onDestroy() {
        hideLoading()
        Bus.unregister(this)
        super.onDestroy()
    }

    override fun showLoading() {
        val host = activity ?: return
        if (host.isFinishing) {
            return
        }
        val dialog = mLoadingDialog ?: ProgressLoading.create(host).also { mLoadingDialog = it }
        dialog.showLoading()
    }

    override fun hideLoading() {
        mLoadingDialog?.hideLoading()
    }

    override fun onError(text: String, code: Int) {
        val host = activity ?: return
        if (text.isNotEmpty()) {
            Toast.makeText(host, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The kept login is no longer valid: it is cleared and the login screen opens.
     */
    override fun onTokenInvalid(text: String, code: Int) {
        LoginUtils.saveLoginStatus(false, "")
        onError(text, code)
        startLogin()
    }

    /**
     * Opens the login screen.
     */
    fun startLogin() {
        val host = activity ?: return
        startLoginScreen(host)
    }
}
