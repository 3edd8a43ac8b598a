/*
 * Supplies banner slides as Fresco drawee views. createImageView builds each view with a
 * placeholder and failure image and rounded corners, and displayImage then loads either a
 * BannerEntity's ad_code or a plain string through loadImage. The cast to SimpleDraweeView holds
 * only because the banner displays into views made by createImageView.
 */
package com.jalvafen.common

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.jalvafen.R
import com.jalvafen.data.entity.BannerEntity
import com.youth.banner.loader.ImageLoader

class FrescoBannerLoader :ImageLoader(){

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView) {
        // Any other path type, including null, loads nothing and leaves the placeholder showing.
        if(path is BannerEntity)
            loadImage(imageView as SimpleDraweeView,path.ad_code)
        else if(path is String)
            loadImage(imageView as SimpleDraweeView, path)
    }

    override fun createImageView(context: Context): ImageView {
        val imageView=SimpleDraweeView(context)
        val builder=GenericDraweeHierarchyBuilder(context.resources)
        builder.failureImage=ContextCompat.getDrawable(context, R.mipmap.holder_banner)
        builder.placeholderImage=ContextCompat.getDrawable(context, R.mipmap.holder_banner)
        builder.failureImageScaleType=ScalingUtils.ScaleType.FIT_XY
        builder.placeholderImageScaleType=ScalingUtils.ScaleType.FIT_XY
        // The rounding is set on the hierarchy, so placeholder, failure and loaded images all get
        // the 5-unit corners.
        val corners=RoundingParams.fromCornersRadius(5f)
        builder.setRoundingParams(corners)
        val hierarchy=builder.build()
        imageView.hierarchy=hierarchy
        return imageView
    }
}
