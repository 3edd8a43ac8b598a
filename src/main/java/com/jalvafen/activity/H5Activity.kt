/*
 * The in-app web page: loads the address passed as "data" and shows "title" in the bar, or the
 * page's own title when no title is passed. Links open inside the page; back goes back in the
 * page's history before it closes the screen.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvafen.R
import kotlinx.android.synthetic.main.activity_h5.*

class H5Activity : AppCompatActivity() {

    /**
     * The title passed in; when blank the bar follows the page's title.
     */
    private var titleExtra: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5)
        titleExtra = intent.getStringExtra("title")
        mTvH5Title.text = titleExtra ?: ""
        mTvH5Back.setOnClickListener { onBackPressed() }

        val settings = mWebH5.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        mWebH5.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mPbH5.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                mPbH5.visibility = View.GONE
            }
        }
        mWebH5.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mPbH5.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (titleExtra.isNullOrBlank()) {
                    mTvH5Title.text = pageTitle ?: ""
                }
            }
        }
        val url = intent.getStringExtra("data")
        if (!url.isNullOrBlank()) {
            mWebH5.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (mWebH5.canGoBack()) {
            mWebH5.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mWebH5.destroy()
        super.onDestroy()
    }
}
