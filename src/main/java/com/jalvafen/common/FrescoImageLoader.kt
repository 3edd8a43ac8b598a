/*
 * Loads banner images into plain Fresco drawee views. A full web URL is used as given, and any
 * other string gets a fixed host prepended.
 */
package com.jalvafen.common

import android.content.Context
import android.net.Uri
import android.util.Patterns
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.youth.banner.loader.ImageLoader

class FrescoImageLoader :ImageLoader(){

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        if (Patterns.WEB_URL.matcher(path as String).matches())
            imageView?.setImageURI(Uri.parse(path))
        else
            // Relative paths are resolved against the server host
            imageView?.setImageURI(Uri.parse("https://host.example/" + path))
    }

    override fun createImageView(context: Context?): ImageView {
        return SimpleDraweeView(context)
    }
}
