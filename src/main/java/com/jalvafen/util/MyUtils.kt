package com.jalvafen.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import com.jalvafen.data.entity.HospitalArea
import com.prinoza.baselibrary.utils.LoginUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Small helpers shared by many screens: the hospital-area picker, HTML for the detail web views,
 * count-down digits, screenshots of a view and the waiting gif.
 */
class MyUtils private constructor() {

    /**
     * Receives the chosen hospital area: its id and its name.
     */
    interface OnAreaClickListener {
        fun onClick(id: String, name: String)
    }

    /**
     * Receives the path of a screenshot saved to a file.
     */
    interface ViewFileListener {
        fun onCallBack(path: String)
    }

    /**
     * Drops a two-column picker below anchor: provinces on the left, the chosen province's areas
     * on the right (the first province is open at start). Tapping an area keeps it as the user's
     * hospital area (LoginUtils), closes the picker and reports the area's id and name.
     */
    fun showHospitalCategory(anchor: View, activity: Activity, list: List<HospitalArea>, listener: OnAreaClickListener) {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.HORIZONTAL
        root.setBackgroundColor(Color.WHITE)
        val provinceView = ListView(activity)
        provinceView.setBackgroundColor(Color.parseColor("#F5F5F5"))
        val areaView = ListView(activity)
        root.addView(provinceView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        root.addView(areaView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f))

        val provinces = list.map { it.province }
        provinceView.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, provinces)
        val areaNames = mutableListOf<String>()
        val areaAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, areaNames)
        areaView.adapter = areaAdapter
        var selected = 0

        fun showAreas(index: Int) {
            selected = index
            areaNames.clear()
            if (index in list.indices) {
                areaNames.addAll(list[index].list.map { it.hospital_name })
            }
            areaAdapter.notifyDataSetChanged()
        }
        showAreas(0)

        val height = (activity.resources.displayMetrics.heightPixels * 0.5f).toInt()
        val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popupWindow.isOutsideTouchable = true
        provinceView.setOnItemClickListener { _, _, position, _ -> showAreas(position) }
        areaView.setOnItemClickListener { _, _, position, _ ->
            val area = list[selected].list[position]
            LoginUtils.saveHospitalArea(area.hospital_name, area.hospital_area_id)
            popupWindow.dismiss()
            listener.onClick(area.hospital_area_id, area.hospital_name)
        }
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START)
    }

    /**
     * Wraps an HTML fragment from the server into a page whose images fit the screen width.
     */
    fun toString(html: String?): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style>" +
                "</head><body>" + (html ?: "") + "</body></html>"
    }

    /**
     * A count with at least two digits, e.g. 5 gives "05" (page counters).
     */
    fun toDouble(number: Int): String {
        return String.format(Locale.CHINA, "%02d", number)
    }

    /**
     * Seconds left as eight digits: days, hours, minutes and seconds, two each.
     * For example 90061 gives "01010101"; a negative value counts as 0.
     */
    fun parseTimeSeconds(seconds: Int): String {
        val total = if (seconds < 0) 0 else seconds
        val days = total / 86400
        val hours = total % 86400 / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return String.format(Locale.CHINA, "%02d%02d%02d%02d", days, hours, minutes, secs)
    }

    /**
     * Draws the view as it is laid out now into a bitmap; null when it has no size yet.
     */
    fun viewShot(activity: Activity, view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Saves a screenshot of the view as a JPEG in the pictures folder and reports its path; nothing
     * is reported when the view has no size or the file cannot be written.
     */
    fun viewShot(activity: Activity, view: View, listener: ViewFileListener) {
        val bitmap = viewShot(activity, view) ?: return
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: File(activity.filesDir, Environment.DIRECTORY_PICTURES)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "shot_" + System.currentTimeMillis() + ".jpg")
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            return
        }
        listener.onCallBack(file.absolutePath)
    }

    /**
     * Plays an animated gif from the app's resources in the image view.
     */
    fun loadGifPicInApp(imageView: ImageView, resId: Int) {
        Glide.with(imageView.context).asGif().load(resId).into(imageView)
    }

    companion object {
        @get:JvmName("myUtilsInstance")
        val myUtils: MyUtils by lazy { MyUtils() }

        @JvmStatic
        fun getMyUtils(): MyUtils = myUtils
    }
}
