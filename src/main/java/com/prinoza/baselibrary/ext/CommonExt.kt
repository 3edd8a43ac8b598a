package com.prinoza.baselibrary.ext

import android.content.Context
import android.net.Uri
import android.support.design.widget.TabLayout
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.data.protocol.BaseResp
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.rx.BaseException
import com.prinoza.baselibrary.rx.BaseSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Runs the request on the IO scheduler, delivers on the main thread and stops delivering once the
 * screen behind lifecycleProvider has ended.
 */
fun <T> Observable<T>.excute(subscriber: BaseSubscriber<in T>, lifecycleProvider: LifecycleProvider<*>) {
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle<T>())
            .subscribe(subscriber)
}

/**
 * The same as observable.excute(subscriber, lifecycleProvider).
 */
@JvmName("excuteObservable")
fun <T> excute(observable: Observable<T>, subscriber: BaseSubscriber<in T>, lifecycleProvider: LifecycleProvider<*>) {
    observable.excute(subscriber, lifecycleProvider)
}

/**
 * Unwraps the payload of a successful answer. Any other status becomes a BaseException with the
 * server's status and message. A success without a payload completes without a value. The result
 * may be typed as any supertype R of the payload type (e.g. List for MutableList).
 */
fun <R, T : R> Observable<BaseResp<T>>.convert(): Observable<R> {
    return this.flatMap { resp ->
        val result: R? = resp.result
        when {
            resp.status != BaseException.SUCCESS -> Observable.error<R>(BaseException(resp.status, resp.msg))
            result == null -> Observable.empty<R>()
            else -> Observable.just<R>(result)
        }
    }
}

/**
 * Keeps the envelope of a successful answer; any other status becomes a BaseException.
 */
fun <T : BaseData> Observable<T>.convertT(): Observable<BaseData> {
    return this.flatMap { data ->
        if (data.status != BaseException.SUCCESS) {
            Observable.error<BaseData>(BaseException(data.status, data.msg))
        } else {
            Observable.just<BaseData>(data)
        }
    }
}

infix fun View.onClick(listener: View.OnClickListener): View {
    setOnClickListener(listener)
    return this
}

infix fun View.onClick(method: () -> Unit): View {
    setOnClickListener { method() }
    return this
}

/** The same with the view as an argument, as some screens write it. */
@JvmName("onClickView")
fun onClick(view: View, method: () -> Unit): View = view.onClick(method)

/**
 * VISIBLE when true, GONE when false.
 */
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * VISIBLE when true, INVISIBLE (keeping its space) when false.
 */
fun View.setInVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@JvmName("setViewInVisible")
fun setInVisible(view: View, visible: Boolean) {
    view.setInVisible(visible)
}

/**
 * Full address of an image path the server sends: absolute URLs stay as they are, other paths are
 * on the app's server.
 */
private fun imageUri(url: String): Uri {
    val lower = url.lowercase()
    if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://")
            || lower.startsWith("res://") || lower.startsWith("content://")) {
        return Uri.parse(url)
    }
    return Uri.parse(RetrofitFactory.server() + (if (url.startsWith("/")) url else "/$url"))
}

/**
 * Shows the image at url (see imageUri); a null or blank url shows the view's placeholder.
 */
fun SimpleDraweeView.loadImage(url: String?) {
    if (url == null || url.isBlank()) {
        setImageURI(null as Uri?)
        return
    }
    setImageURI(imageUri(url))
}

/**
 * As loadImage(url); with autoPlayAnimations true an animated image (GIF, WebP) plays on its own.
 */
fun SimpleDraweeView.loadImage(url: String?, autoPlayAnimations: Boolean) {
    if (url == null || url.isBlank()) {
        setImageURI(null as Uri?)
        return
    }
    controller = Fresco.newDraweeControllerBuilder()
            .setUri(imageUri(url))
            .setAutoPlayAnimations(autoPlayAnimations)
            .setOldController(controller)
            .build()
}

/**
 * The same as view.loadImage(url); a plain ImageView is loaded with Glide.
 */
fun loadImage(view: ImageView, url: String?) {
    if (view is SimpleDraweeView) {
        view.loadImage(url)
        return
    }
    if (url == null || url.isBlank()) {
        view.setImageDrawable(null)
        return
    }
    Glide.with(view.context).load(imageUri(url)).into(view)
}

/**
 * Shows a file on the device, e.g. a photo just taken.
 */
fun SimpleDraweeView.loadLoaclImage(path: String?) {
    if (path == null || path.isBlank()) {
        setImageURI(null as Uri?)
        return
    }
    setImageURI(Uri.fromFile(File(path)))
}

/**
 * Pull-to-refresh calls onRefresh, pull-up calls onLoadMore. The screen finishes each itself
 * (finishRefresh/finishLoadMore) when its answer arrives.
 */
fun SmartRefreshLayout.refresh(onRefresh: () -> Unit, onLoadMore: () -> Unit) {
    setOnRefreshListener { onRefresh() }
    setOnLoadMoreListener { onLoadMore() }
}

/**
 * Shows an HTML fragment from the server, scaled to the view's width.
 */
fun WebView.loadData(html: String?) {
    val body = html ?: ""
    val page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
            "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>" +
            "</head><body>" + body + "</body></html>"
    loadDataWithBaseURL(RetrofitFactory.server() + "/", page, "text/html", "utf-8", null)
}

/**
 * True when the field holds text; otherwise it shows msg (usually the field's hint) and returns
 * false.
 */
fun EditText.checkIsEmpty(context: Context, msg: String): Boolean {
    if (text.toString().trim().isEmpty()) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        return false
    }
    return true
}

/**
 * Calls method with the tab the user selects.
 */
fun TabLayout.onTabSelectedListener(method: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            method(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
}
