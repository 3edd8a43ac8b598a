/*
 * Shows a list of images as full-screen pages on a black background, with an "n/total" label near
 * the bottom; the whole layout is built in code. onCreate reads the image list first, then builds
 * the pager and label, attaches ImageAdapter and moves to the starting page. A page-change
 * listener keeps the label in step with the page. Each page is a drawee view that loads either a
 * local file or a remote address, and tapping it closes the activity.
 */
package com.jalvafen.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.loadLoaclImage
import java.io.File

/**
 * Full-screen image viewer. Extras: "urls", the images (a list of URLs or local paths), and
 * "count", the index to start at. Swiping pages through them, "n/total" shows where the user is,
 * and a tap closes the viewer.
 */
class ImageShowActivity : AppCompatActivity() {

    private lateinit var urls: List<String>
    private lateinit var mViewPager: ViewPager
    private lateinit var mTvIndex: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // urls must be set before the adapter or showIndex read it, because reading a lateinit
        // property before it is set throws.
        urls = readUrls()

        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        mViewPager = ViewPager(this)
        // A view without an id does not keep its saved state when the activity is recreated, so
        // the pager gets a generated one.
        mViewPager.id = View.generateViewId()
        root.addView(mViewPager, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mTvIndex = TextView(this)
        mTvIndex.setTextColor(Color.WHITE)
        mTvIndex.textSize = 16f
        // Converts 24 dp to pixels; for example, a density of 3 gives 72 px.
        val margin = (24 * resources.displayMetrics.density).toInt()
        root.addView(mTvIndex, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = margin })
        setContentView(root)

        mViewPager.adapter = ImageAdapter()
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        // Keeps the start index within the list: with 5 images, a count of 7 becomes 4 and -2
        // becomes 0; with no images the upper bound is max(-1, 0) = 0.
        val start = intent.getIntExtra("count", 0).coerceIn(0, Math.max(urls.size - 1, 0))
        mViewPager.currentItem = start
        // Setting currentItem to the page already shown (0) fires no selection, so the label is
        // set here directly.
        showIndex(start)
    }

    private fun readUrls(): List<String> {
        // Accepts a serializable collection or array (nulls dropped, each element turned into a
        // string), then a string list extra; with none of these present the list is empty.
        val extra = intent.getSerializableExtra("urls")
        if (extra is Collection<*>) {
            return extra.filterNotNull().map { it.toString() }
        }
        if (extra is Array<*>) {
            return extra.filterNotNull().map { it.toString() }
        }
        return intent.getStringArrayListExtra("urls") ?: emptyList()
    }

    private fun showIndex(position: Int) {
        // With no images the label is left blank instead of showing "1/0".
        mTvIndex.text = if (urls.isEmpty()) "" else "${position + 1}/${urls.size}"
    }

    private inner class ImageAdapter : PagerAdapter() {

        override fun getCount(): Int = urls.size

        /**
         * instantiateItem returns the page view itself, so identity marks the match.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = SimpleDraweeView(container.context)
            image.hierarchy = GenericDraweeHierarchyBuilder(resources)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build()
            val url = urls[position]
            // Only an absolute path to an existing file loads as a local image; anything else,
            // including a missing local path, goes to the URL loader.
            if (url.startsWith("/") && File(url).exists()) {
                image.loadLoaclImage(url)
            } else {
                image.loadImage(url)
            }
            image.setOnClickListener { finish() }
            container.addView(image, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // item is the view returned by instantiateItem.
            container.removeView(item as View)
        }
    }
}
