/*
 * Static helpers used by activities: window flags for drawing under the system bars, view margins
 * and heights based on the status bar and measured children, dialing a number, and reading the
 * installed version. Every function lives in the companion object, so callers use AppHelper.name()
 * and no state is shared between calls.
 */
package com.jalvafen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout

class AppHelper {
    companion object {

        /**
         * Does nothing below KitKat. On Lollipop and newer it only adds translucent navigation and
         * makes the status bar colour transparent; on KitKat, which has no status bar colour
         * setter, it makes both bars translucent through flags.
         */
        fun setFull(context: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val window = context.window
                    val attributes = window.attributes
                    // OR keeps any flags already set; the copy must be assigned back to the window
                    // for the change to apply.
                    attributes.flags =
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or attributes.flags
                    window.attributes = attributes
                    context.window.statusBarColor = Color.TRANSPARENT
                } else {
                    val window = context.window
                    val attributes = window.attributes
                    attributes.flags =
                            attributes.flags or
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    window.attributes = attributes

                }

            }
        }

        fun setTitleHighLin(context: Activity, view: View) {
            // Copying the current params keeps width and height, but setMargins replaces all four
            // margins, so left, right and bottom become 0. The view's parent must be a
            // LinearLayout for these params to fit.
            val layoutParams = LinearLayout.LayoutParams(view.layoutParams)
            layoutParams.setMargins(0, getTitleHigh(context), 0, 0)
            view.layoutParams = layoutParams
        }

        fun getViewHeight(view: View): Int {
            // UNSPECIFIED with size 0 lets the view report its natural height, ignoring any parent
            // limit; this overwrites the view's measured size until the next layout pass.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val height = view.measuredHeight
            return height
        }

        /**
         * Returns the declared height, which can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) instead
         * of a pixel value.
         */
        fun getViewHeightLayout(view: View): Int {
            val layoutParams = view.layoutParams
            return layoutParams.height
        }

        fun setTitleHighRel(context: Activity, view: View) {
            val layoutParams = RelativeLayout.LayoutParams(view.layoutParams)
            layoutParams.setMargins(0, getTitleHigh(context), 0, 0)
            view.layoutParams = layoutParams
        }


        /**
         * getIdentifier returns 0 when the platform dimension is absent, so the result then stays
         * 0.
         */
        fun getTitleHigh(context: Activity): Int {
            var result = 0
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }


        /**
         * Adds up each item's measured height plus verticalSpacing between items: 3 items of 100px
         * with spacing 10 give 300 + 10 * 2 = 320; no items give 0. A null adapter leaves the
         * height unchanged.
         */
        fun setListViewHeightBasedOnChildren(listView: GridView) {
            val listAdapter = listView.adapter ?: return
            var totalHeight = 0
            for (i in 0 until listAdapter.count) {
                val listItem = listAdapter.getView(i, null, listView)
                // A measure spec of 0 is UNSPECIFIED with size 0, so each item reports its own
                // preferred height.
                listItem.measure(0, 0)
                totalHeight += listItem.measuredHeight
            }
            val params = listView.layoutParams
            params.height = totalHeight + listView.verticalSpacing * maxOf(listAdapter.count - 1, 0)
            listView.layoutParams = params
        }


        fun callPhone(context: Activity, phoneNum: String) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user must still
            // place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phoneNum")
            intent.data = data
            context.startActivity(intent)
        }

        fun getVersionCode(mContext: Context): Int {
            var versionCode = 0
            try {
                val manager = mContext.packageManager
                val info = manager.getPackageInfo(mContext.packageName, 0)
                // Stays 0 if the package lookup fails.
                versionCode = info.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return versionCode
        }


        fun getVerName(context: Context): String {
            var verName = ""
            try {
                // On failure the empty starting value is returned.
                verName = context.packageManager
                        .getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return verName
        }



        fun upMineInfo() {

        }

    }
}
