package com.jalvafen.im.utils.keyboard.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Shows an image given by its address in an image view, choosing by the address's scheme:
 * subclasses say how files and bundled assets are shown. Other schemes show nothing.
 */
public abstract class ImageLoader implements ImageBase {
    protected final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void displayImage(String uri, ImageView imageView) throws IOException {
        switch (Scheme.ofUri(uri)) {
            case FILE:
                displayImageFromFile(uri, imageView);
                break;
            case ASSETS:
                displayImageFromAssets(uri, imageView);
                break;
            default:
                break;
        }
    }

    protected abstract void displayImageFromFile(String imagePath, ImageView imageView) throws IOException;

    protected abstract void displayImageFromAssets(String imagePath, ImageView imageView) throws IOException;
}
