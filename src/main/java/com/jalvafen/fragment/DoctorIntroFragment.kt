/*
 * Shows a doctor's description in a WebView. The content comes from LoadDoctorIntro events on the
 * RxBus rather than from a request of its own. The subscription is tied to this fragment through
 * registerInBus and dropped through Bus.unregister.
 */
package com.jalvafen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.ext.loadData
import com.jalvafen.R
import com.jalvafen.event.LoadDoctorIntro
import com.jalvafen.ui.fragment.BaseFragment

class DoctorIntroFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_doctor_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event reloads the WebView with its desc, so the most recent event decides what is
        // shown.
        Bus.observe<LoadDoctorIntro>()
            .subscribe {
                // requireView would throw if an event arrived when the view is gone; the
                // subscription is released in onDestroyView, so that does not happen.
                requireView().findViewById<WebView>(R.id.mWeb).loadData(it.desc)
            }
            .registerInBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler reaches into the view, so the subscription is dropped along with the view.
        Bus.unregister(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

}
