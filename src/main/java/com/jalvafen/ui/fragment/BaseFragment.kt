package com.jalvafen.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.jalvafen.ui.ScreenEvent
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Base of the app's fragments: it is a LifecycleProvider for the requests made on its behalf, and
 * it calls onVisible whenever it comes into view (resumed while shown, or shown again after a
 * FragmentTransaction.hide).
 */
abstract class BaseFragment : Fragment(), LifecycleProvider<ScreenEvent> {

    private val lifecycleSubject = BehaviorSubject.create<ScreenEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ScreenEvent.CREATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(ScreenEvent.CREATE_VIEW)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ScreenEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ScreenEvent.RESUME)
        if (!isHidden) {
            onVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            onVisible()
        }
    }

    /**
     * The fragment's view; it fails when called before onCreateView or after onDestroyView.
     */
    fun requireView(): View {
        return view ?: throw IllegalStateException("Fragment $this has no view now")
    }

    /**
     * The fragment has come into view.
     */
    open fun onVisible() {
    }

    override fun onPause() {
        lifecycleSubject.onNext(ScreenEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ScreenEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(ScreenEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ScreenEvent.DESTROY)
        super.onDestroy()
    }

    override fun lifecycle(): Observable<ScreenEvent> = lifecycleSubject.hide()

    override fun <X> bindUntilEvent(event: ScreenEvent): LifecycleTransformer<X> =
            RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun <X> bindToLifecycle(): LifecycleTransformer<X> =
            RxLifecycle.bind(lifecycleSubject, ScreenEvent.FRAGMENT_END)
}
