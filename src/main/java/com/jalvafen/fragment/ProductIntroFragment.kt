package com.jalvafen.fragment

import android.os.Bundle
import com.jalvafen.ui.fragment.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.ext.loadData
import com.jalvafen.R
import com.jalvafen.event.LoadDoctorIntro

class ProductIntroFragment :BaseFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each LoadDoctorIntro event replaces the web view's content with its desc; the
        // subscription is tied to this view and released in onDestroyView.
        Bus.observe<LoadDoctorIntro>()
                .subscribe { t ->
                    val mWeb=requireView().findViewById<WebView>(R.id.mWeb)
                    // The view is looked up on every event; the subscription ends with the view,
                    // so requireView does not throw.
                    mWeb.loadData(t.desc)
                }
                .registerInBus(this)

    }

    override fun onDestroyView() {
        Bus.unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消注册的RxBus
        Bus.unregister(this)
    }
}
