/*
 * Typed RequestOptions for Glide. Its chainable setters are overridden to return GlideOptions, and
 * static factories ending in Of start a chain from a fresh instance with one setting already
 * applied. Each override delegates to RequestOptions and casts the result, so callers keep the
 * subtype while chaining. The no-argument transform and animation factories return one shared
 * instance per kind instead. Each is built on the first call and switched to auto-clone, so later
 * setters on it act on a copy rather than on the shared object. The class declares no instance
 * fields of its own.
 */
package com.jalvafen.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 使用Glide Generated API构建RequestOptions
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Caches, one per shareable preset. Each starts null and is assigned by its factory on a call
     * that finds it null.
     */
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions centerCropTransform2;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions noTransformation4;
    private static GlideOptions noAnimation5;

    /**
     * Each factory ending in Of builds a new GlideOptions and applies one setting, so results are
     * independent and may be changed freely. For example, sizeMultiplierOf(0.5f) asks for half of
     * the target size.
     */
    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1)
                                                        float value) {
        return new GlideOptions().sizeMultiplier(value);
    }

    /**
     * Chooses what Glide writes to and reads from the disk cache for the request.
     */
    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@android.support.annotation.NonNull DiskCacheStrategy
                                                           strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@android.support.annotation.NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * The Drawable and resource-id forms of placeholderOf and errorOf mirror the two overloads in
     * RequestOptions. A null Drawable is accepted, as the annotation shows.
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable value) {
        return new GlideOptions().placeholder(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int value) {
        return new GlideOptions().placeholder(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable value) {
        return new GlideOptions().error(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int value) {
        return new GlideOptions().error(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        return new GlideOptions().skipMemoryCache(skip);
    }

    /**
     * Fixes the decoded size in pixels instead of using the target's size. The single-argument
     * form uses the value for both width and height, so overrideOf(200) gives 200x200.
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0) int width,
                                          @IntRange(from = 0) int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0) int value) {
        return new GlideOptions().override(value);
    }

    /**
     * The signature key becomes part of the cache key, so a new signature misses entries stored
     * under the old one.
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@android.support.annotation.NonNull Key signature) {
        return new GlideOptions().signature(signature);
    }

    /**
     * Returns the shared fit-center preset. Because auto-clone is on, a chain such as
     * fitCenterTransform().placeholder(x) gets a modified copy, and the cached preset stays
     * fit-center only.
     */
    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    /**
     * Same shared pattern as fitCenterTransform, for center-inside scaling.
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideTransform1;
    }

    /**
     * Shared center-crop preset. Once built, every call returns the same object.
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        if (centerCropTransform2 == null) {
            centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropTransform2;
    }

    /**
     * Shared circle-crop preset, built on the first call.
     */
    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropTransform3;
    }

    /**
     * Unlike the presets, a custom transformation gets a new instance on every call because the
     * transformation is an argument.
     */
    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@android.support.annotation.NonNull Transformation<Bitmap>
                                                       transformation) {
        return new GlideOptions().transform(transformation);
    }

    /**
     * Shared preset that applies dontTransform, so images load without a transformation.
     */
    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    /**
     * Sets any Glide Option; the shared type parameter T makes the compiler check that the value
     * matches the option.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@android.support.annotation.NonNull Option<T> option,
                                          @android.support.annotation.NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    /**
     * decodeTypeOf selects the resource class to decode into, and formatOf picks the bitmap decode
     * format.
     */
    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@android.support.annotation.NonNull Class<?> value) {
        return new GlideOptions().decode(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@android.support.annotation.NonNull DecodeFormat value) {
        return new GlideOptions().format(value);
    }

    /**
     * Picks which frame of a video source to decode; the annotation requires a non-negative value.
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        return new GlideOptions().frame(value);
    }

    /**
     * Sets how a source larger than the target is reduced while decoding.
     */
    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@android.support.annotation.NonNull DownsampleStrategy
                                                    strategy) {
        return new GlideOptions().downsample(strategy);
    }

    /**
     * Sets the request timeout value, which the annotation requires to be non-negative.
     */
    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        return new GlideOptions().timeout(value);
    }

    /**
     * encodeQualityOf and encodeFormatOf control how bitmaps are re-encoded for the disk cache;
     * quality is bounded from 0 to 100.
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100)
                                                       int value) {
        return new GlideOptions().encodeQuality(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@android.support.annotation.NonNull Bitmap.CompressFormat
                                                      format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * Shared preset that turns off transition animations. Like the other presets, modifying it
     * yields a copy.
     */
    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        if (noAnimation5 == null) {
            noAnimation5 = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimation5;
    }

    /**
     * Each override from here on delegates to RequestOptions and narrows the return type. The cast
     * holds because the superclass returns either this object or its clone, and a clone of a
     * GlideOptions is again a GlideOptions. Marking the overrides final stops any further subclass
     * from changing the chain.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    /**
     * useUnlimitedSourceGeneratorsPool and useAnimationPool choose which Glide executor pool runs
     * source loading.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * With this flag set, a load fails instead of fetching when no cached copy exists.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions diskCacheStrategy(@android.support.annotation.NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions priority(@android.support.annotation.NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * The placeholder shows while loading, the fallback shows when the model is null, and the
     * error drawable shows when the load fails. Each has a Drawable form and a resource-id form.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions placeholder(@Nullable Drawable value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions placeholder(@DrawableRes int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions fallback(@Nullable Drawable value) {
        return (GlideOptions) super.fallback(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions fallback(@DrawableRes int value) {
        return (GlideOptions) super.fallback(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions error(@Nullable Drawable value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions error(@DrawableRes int value) {
        return (GlideOptions) super.error(value);
    }

    /**
     * The theme is used when resolving resource-id drawables such as the placeholder and error
     * drawables.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    /**
     * Takes an explicit width and height; see overrideOf for the one-argument form.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions signature(@android.support.annotation.NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    /**
     * Returns an unlocked copy. This is how the auto-clone presets hand out options that can be
     * modified.
     */
    @Override
    @android.support.annotation.CheckResult
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Stores a typed Option; the generic T ties the value's type to the option.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final <T> GlideOptions set(@android.support.annotation.NonNull Option<T> option,
                                      @android.support.annotation.NonNull T value) {
        return (GlideOptions) super.set(option, value);
    }

    /**
     * Fixes the resource class to decode into, the same setting decodeTypeOf applies.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions decode(@android.support.annotation.NonNull Class<?> value) {
        return (GlideOptions) super.decode(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions encodeFormat(@android.support.annotation.NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions format(@android.support.annotation.NonNull DecodeFormat value) {
        return (GlideOptions) super.format(value);
    }

    /**
     * Stops Glide from decoding into hardware bitmaps, for callers that need access to the pixels.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions downsample(@android.support.annotation.NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    /**
     * The optional forms apply a transformation only when the resource type supports it. The plain
     * forms require it, and a load fails when no matching transformation exists.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions transform(@android.support.annotation.NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions transforms(@android.support.annotation.NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions optionalTransform(@android.support.annotation.NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    /**
     * The class-keyed forms attach a transformation to a specific resource class rather than to
     * Bitmap.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final <T> GlideOptions optionalTransform(@android.support.annotation.NonNull Class<T> resourceClass,
                                                    @android.support.annotation.NonNull Transformation<T> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final <T> GlideOptions transform(@android.support.annotation.NonNull Class<T> resourceClass,
                                            @android.support.annotation.NonNull Transformation<T> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    /**
     * dontTransform and dontAnimate back the noTransformation and noAnimation presets.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Merges another RequestOptions into this one; settings present in the argument take
     * precedence.
     */
    @Override
    @android.support.annotation.CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions apply(@android.support.annotation.NonNull RequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * lock freezes the options so that further setters throw. autoClone instead makes them act on
     * a copy, which the shared presets rely on.
     */
    @Override
    @android.support.annotation.NonNull
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    @android.support.annotation.NonNull
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }
}
