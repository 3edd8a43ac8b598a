/*
 * Extends Glide's RequestManager so that every method that starts or configures a request returns
 * the project's GlideRequests and GlideRequest types instead of the library's base types, which
 * lets callers chain the typed options. Request builders are created in the as() override.
 * RequestManager's asBitmap, asDrawable, load and download methods build through as(), so their
 * results are GlideRequest objects and the downcasts below hold. Default options pass through
 * setRequestOptions, which makes sure the stored object is a GlideOptions.
 */
package com.jalvafen.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    /**
     * Nothing is stored here. The glide and context fields that as() reads are the ones
     * RequestManager keeps from these arguments.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder is created here, so changing this return type breaks each cast in this class.
     * The resourceClass decides what the request decodes to; for example, asBitmap asks for
     * Bitmap.class.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * RequestManager returns itself here, so the cast only restates the type. The given options
     * are merged onto the current defaults rather than replacing them.
     */
    @NonNull
    @Override
    public GlideRequests applyDefaultRequestOptions(@android.support.annotation.NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Replaces the defaults outright, and does so through setRequestOptions below, which wraps
     * them as GlideOptions.
     */
    @NonNull
    @Override
    public GlideRequests setDefaultRequestOptions(@android.support.annotation.NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The base method builds through as(), so the result is already a GlideRequest and only the
     * static type changes. The overrides that follow use the same pattern.
     */
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload starts a Drawable request and sets the given model on it. A null model is
     * passed on unchanged.
     */
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @android.support.annotation.CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Fetches the source data into Glide's cache and yields the cached File rather than a decoded
     * image. download(model) below is this followed by load(model).
     */
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // A plain RequestOptions is copied onto a fresh GlideOptions with apply, so whatever this
        // method stores is a GlideOptions. An argument that is already a GlideOptions is stored
        // without a copy.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
