package com.jalvafen.im.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvafen.im.utils.keyboard.utils.imageloader.ImageBase;
import com.jalvafen.im.utils.keyboard.utils.imageloader.ImageLoader;

import java.io.IOException;

public class ImageLoadUtils extends ImageLoader {

    public ImageLoadUtils(Context context) {
        super(context);
    }

    @Override
    protected void displayImageFromFile(String imagePath, ImageView imageView) throws IOException {
        // The file scheme prefix is stripped so Glide gets a plain filesystem path.
        String path = ImageBase.Scheme.FILE.crop(imagePath);
        Glide.with(imageView.getContext())
                .load(path)
                .into(imageView);
    }

    @Override
    protected void displayImageFromAssets(String imagePath, ImageView imageView) throws IOException {
        String path = ImageBase.Scheme.cropScheme(imagePath);
        ImageBase.Scheme scheme = ImageBase.Scheme.ofUri(imagePath);
        scheme.crop(imagePath);
        Glide.with(imageView.getContext())
                .load(Uri.parse("file:///android_asset/" + path))
                .into(imageView);

    }
}
