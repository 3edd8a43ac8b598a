package com.jalvafen.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.jalvafen.ui.ScreenEvent
import com.jalvafen.ui.startLoginScreen
import com.kotlin.base.injection.component.ActivityComponent
import com.kotlin.base.injection.component.DaggerActivityComponent
import com.kotlin.base.injection.module.ActivityModule
import com.prinoza.baselibrary.presenter.BasePresenter
import com.prinoza.baselibrary.presenter.view.BaseView
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.widgets.ProgressLoading
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pub.devrel.easypermissions.EasyPermissions
import javax.inject.Inject

/**
 * Base of the screens with a presenter. In onCreate it builds the screen's ActivityComponent and
 * calls injectComponent, where the screen lets its feature component set mPresenter and then sets
 * the presenter's view; after super.onCreate the presenter is ready. The screen is the
 * presenters' lifecycle provider, so requests stop when it ends.
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : AppCompatActivity(), BaseView, LifecycleProvider<ScreenEvent> {

    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    private val lifecycleSubject = BehaviorSubject.create<ScreenEvent>()

    private var mLoadingDialog: ProgressLoading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ScreenEvent.CREATE)
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(ActivityModule(this, this))
                .build()
        injectComponent()
    }

    /**
     * Injects mPresenter through the screen's feature component (built with mActivityComponent)
     * and sets the presenter's view.
     */
    abstract fun injectComponent()

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ScreenEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ScreenEvent.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(ScreenEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ScreenEvent.STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ScreenEvent.DESTROY)
        hideLoading()
        Bus.unregister(this)
        super.onDestroy()
    }

    /**
     * Hands permission answers on to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied of a screen that implements its PermissionCallbacks.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun lifecycle(): Observable<ScreenEvent> = lifecycleSubject.hide()

    override fun <X> bindUntilEvent(event: ScreenEvent): LifecycleTransformer<X> =
            RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun <X> bindToLifecycle(): LifecycleTransformer<X> =
            RxLifecycle.bind(lifecycleSubject, ScreenEvent.ACTIVITY_END)

    override fun showLoading() {
        if (!isFinishing) {
            val dialog = mLoadingDialog ?: ProgressLoading.create(this).also { mLoadingDialog = it }
            dialog.showLoading()
        }
    }

    override fun hideLoading() {
        mLoadingDialog?.hideLoading()
    }

    override fun onError(text: String, code: Int) {
        if (text.isNotEmpty()) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The kept login is no longer valid: it is cleared and the login screen opens.
     */
    override fun onTokenInvalid(text: String, code: Int) {
        LoginUtils.saveLoginStatus(false, "")
        if (text.isNotEmpty()) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
        startLogin()
    }

    /**
     * Opens the login screen.
     */
    fun startLogin() {
        startLoginScreen(this)
    }
}
