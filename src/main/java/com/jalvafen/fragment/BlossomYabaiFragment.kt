/*
 * Shows a page with two images tied to an external app: one opens a web page in the browser, the
 * other launches the app installed as com.xhk.yabai or, when that launch fails, opens an APK
 * download in the browser. Once the activity exists, the fragment checks whether the package is
 * installed and, if so, switches the download image to an open icon. The presenter callbacks only
 * delegate to the base class; injection still binds the presenter to this view.
 */
package com.jalvafen.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prinoza.baselibrary.rx.BaseData
import com.jalvafen.R
import com.jalvafen.data.entity.BlossomIconData
import com.jalvafen.data.entity.BrushPersonalData
import com.jalvafen.data.entity.HealthInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.ShowData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomPresenter
import com.jalvafen.presenter.view.BlossomView
import com.jalvafen.ui.fragment.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_blossom_yabai.*

class BlossomYabaiFragment : BaseMvpFragment<BlossomPresenter>(), BlossomView {
    // Each BlossomView override below simply calls the base implementation; this fragment makes no
    // presenter requests.
    override fun getShowList(token: String) {
        super.getShowList(token)
    }

    override fun onDataResult(result: LoginData) {
        super.onDataResult(result)
    }

    override fun onGetBrushPersonalDataResult(result: BrushPersonalData) {
        super.onGetBrushPersonalDataResult(result)
    }

    override fun onHealthInfoResult(result: HealthInfo) {
        super.onHealthInfoResult(result)
    }

    override fun onIconListResult(result: List<BlossomIconData>) {
        super.onIconListResult(result)
    }

    override fun onSetBrushMode(result: BaseData) {
        super.onSetBrushMode(result)
    }

    override fun onShowListResult(result: ShowData) {
        super.onShowListResult(result)
    }

    override fun onUpdateBrushTimeResult(result: BaseData) {
        super.onUpdateBrushTimeResult(result)
    }

    override fun unBindBrushResult(result: BaseData) {
        super.unBindBrushResult(result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_blossom_yabai, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the icon changes here; the click handler tries the launch either way.
        if( checkPackInfo("com.xhk.yabai") )
        {
            ivDownload.setImageResource(R.mipmap.icon_open_qky)
        }
        ivView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                openBrower("http://portal.example/")
            }
        })
        ivDownload.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Launch the installed app; fall back to downloading it in the browser
                try {
                    // If no activity handles this URI, startActivity throws
                    // ActivityNotFoundException and the catch falls back to the download link.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("launch://com.xhk.yabai"))
                    startActivity(intent)
                }
                catch (e: Exception)
                {
                    openBrower("http://files.example/client.apk")
                }
            }
        })
    }
    // Hands the URL to whatever app handles ACTION_VIEW for it, usually a browser.
    fun openBrower(url:String?) {
        val uri = Uri.parse(url)
        startActivity(Intent("android.intent.action.VIEW", uri));
    }
    private fun checkPackInfo(packname: String): Boolean {
        var packageInfo: PackageInfo? = null
        // getPackageInfo throws NameNotFoundException for a package that is not installed; it is
        // caught, packageInfo stays null and the result is false.
        try {
            // activity!! requires the fragment to be attached when this runs.
            packageInfo = activity!!.getPackageManager().getPackageInfo(packname, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (packageInfo == null) {
            return false
        } else {
            return true
        }
    }
    // Fills mPresenter from the Dagger component and registers this fragment as its view.
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.setMView(this)
    }
}
