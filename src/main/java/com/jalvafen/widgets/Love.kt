/*
 * A RelativeLayout that pops a heart image at a touch point when a press arrives within 500 ms of
 * the previous touch event, or whenever showLove is called. Each heart is a new 300 by 300
 * ImageView added as a child. One AnimatorSet, built from the factory methods below, drives it,
 * and the view is removed when that set ends.
 */
package com.jalvafen.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalvafen.R
import java.util.Random

class Love : RelativeLayout {
    /**
     * Candidate rotation angles in degrees; each heart gets one picked at random, so it leans
     * left, right or stays upright.
     */
    var num = floatArrayOf(-35f, -25f, 0f, 25f, 35f)
    /**
     * Uptime in ms of the last two touch events, oldest first, kept across calls.
     */
    private val mHits = LongArray(2)
    /**
     * Set only by the two-argument constructor; the hearts' ImageViews are created with it.
     */
    var mContext: Context? = null

    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet):super(context, attrs){
        mContext = context
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every event, not just presses, shifts the window, so after the next line mHits[0] holds
        // the time of the previous event and the last slot holds now.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)    //把从第二位至最后一位之间的数字复制到第一位至倒数第一位
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()      //记录一个时间
        //从点右击时间开始 到双击间最大的时间间隔长度
        if (event == null) throw NullPointerException()

        // Only a press counts, and only if the earlier event came no more than 500 ms ago:
        // previous event at 10000 and this press at 10400 passes, at 10600 it does not.
        if(event.action == MotionEvent.ACTION_DOWN && mHits[0] >= SystemClock.uptimeMillis() - 500){
            val icon_home_like_after = ImageView(mContext)
            val params = RelativeLayout.LayoutParams(300, 300)
            // Centres the heart horizontally on the finger and puts its bottom edge on it: a tap
            // at (400, 500) gives margins 250 and 200.
            params.leftMargin =  (event.x-150f ).toInt()
            params.topMargin =  (event.y-300f ).toInt()

            icon_home_like_after.setImageDrawable(resources.getDrawable(R.mipmap.icon_home_like_after))
            icon_home_like_after.setLayoutParams(params)
            addView(icon_home_like_after)
            var set = AnimatorSet();
            // All animators start together and are sequenced only by start delays. From 0 to 100
            // ms the heart shrinks from 2x to 0.9x and fades in, and from 150 to 200 ms it settles
            // to 1x. From 400 ms it rises 600 px over 800 ms, fades out over 300 ms and grows to
            // 3x over 700 ms, so the set ends at 1200 ms.
            set.play(scaleAni(icon_home_like_after, "scaleX", 2.0f,0.9f, 100L, 0L))
                    .with(scaleAni(icon_home_like_after, "scaleY", 2.0f,0.9f, 100L, 0L))
                    .with(rotation(icon_home_like_after, 0, 0, num[Random().nextInt(num.size)]))
                    .with(alphaAni(icon_home_like_after, 0f, 1f, 100L, 0L))
                    .with(scaleAni(icon_home_like_after, "scaleX", 0.9f,1f, 50L, 150L))
                    .with(scaleAni(icon_home_like_after, "scaleY", 0.9f,1f, 50L, 150L))
                    .with(translationY(icon_home_like_after, 0f, -600f, 800L, 400L))
                    .with(alphaAni(icon_home_like_after, 1f, 0f, 300L, 400L))
                    .with(scaleAni(icon_home_like_after, "scaleX", 1f,3f, 700L, 400L))
                    .with(scaleAni(icon_home_like_after, "scaleY", 1f,3f, 700L, 400L))
            set.start()
            // Detaches the heart once the whole set has finished, so finished hearts do not pile
            // up as children.
            set.addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    removeViewInLayout(icon_home_like_after)
                }
            })

        }
        return super.onTouchEvent(event)
    }

    /**
     * Same spawn and animation as a qualifying press in onTouchEvent, but with no timing check.
     */
    fun showLove(event: MotionEvent){
        val icon_home_like_after = ImageView(mContext)
        val params = RelativeLayout.LayoutParams(300, 300)
        params.leftMargin =  (event.x-150f ).toInt()
        params.topMargin =  (event.y-300f ).toInt()

        icon_home_like_after.setImageDrawable(resources.getDrawable(R.mipmap.icon_home_like_after))
        icon_home_like_after.setLayoutParams(params)
        addView(icon_home_like_after)
        var set = AnimatorSet();
        set.play(scaleAni(icon_home_like_after, "scaleX", 2.0f,0.9f, 100L, 0L))
                .with(scaleAni(icon_home_like_after, "scaleY", 2.0f,0.9f, 100L, 0L))
                .with(rotation(icon_home_like_after, 0, 0, num[Random().nextInt(num.size)]))
                .with(alphaAni(icon_home_like_after, 0f, 1f, 100L, 0L))
                .with(scaleAni(icon_home_like_after, "scaleX", 0.9f,1f, 50L, 150L))
                .with(scaleAni(icon_home_like_after, "scaleY", 0.9f,1f, 50L, 150L))
                .with(translationY(icon_home_like_after, 0f, -600f, 800L, 400L))
                .with(alphaAni(icon_home_like_after, 1f, 0f, 300L, 400L))
                .with(scaleAni(icon_home_like_after, "scaleX", 1f,3f, 700L, 400L))
                .with(scaleAni(icon_home_like_after, "scaleY", 1f,3f, 700L, 400L))
        set.start()
        set.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                removeViewInLayout(icon_home_like_after)
            }
        })
    }






    /**
     * Builds a linear animator for any float property named by propertyName, starting delayTime ms
     * after its set starts and running for time ms.
     */
    fun scaleAni(view: View, propertyName: String, from:Float, to:Float, time: Long, delayTime: Long): ObjectAnimator {
        val scaleX = ObjectAnimator.ofFloat(view, propertyName, from, to)
        scaleX.interpolator = LinearInterpolator()
        scaleX.startDelay = delayTime
        scaleX.duration = time
        return scaleX
    }


    fun translationX(view : View, from:Float, to:Float, time: Long, delayTime: Long): ObjectAnimator {
        val animTransX = ObjectAnimator.ofFloat(view,
                "translationX", from, to)
        animTransX.interpolator = LinearInterpolator()
        animTransX.startDelay = delayTime
        animTransX.duration = time
        return animTransX
    }
    fun translationY(view : View, from:Float, to:Float, time: Long, delayTime: Long): ObjectAnimator {
        val animTransX = ObjectAnimator.ofFloat(view,
                "translationY", from, to)
        animTransX.interpolator = LinearInterpolator()
        animTransX.startDelay = delayTime
        animTransX.duration = time
        return animTransX
    }

    fun alphaAni(view : View, from:Float, to:Float, time: Long, delayTime: Long): ObjectAnimator {
        val animAlpha = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animAlpha.interpolator = LinearInterpolator()
        animAlpha.startDelay = delayTime
        animAlpha.duration = time
        return animAlpha
    }

    /**
     * With a single value, ObjectAnimator animates from the view's current rotation to that angle,
     * and a zero duration makes it snap there at once. The lambda returns its input, giving linear
     * progress.
     */
    fun rotation(view : View, time: Long, delayTime: Long,vararg  values : Float ): ObjectAnimator {
        val rotation = ObjectAnimator.ofFloat(view, "rotation", *values)
        rotation.duration = time
        rotation.startDelay = delayTime
        rotation.interpolator = TimeInterpolator { input ->
            input
        }
        return rotation
    }

}
