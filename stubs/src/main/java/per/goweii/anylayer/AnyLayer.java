// Stand-in for AnyLayer 2.x (per.goweii.anylayer.AnyLayer): a layer over an activity's content.
// show() adds a full-size layer (background plus content) to the activity's content frame and
// dismiss() removes it again; a target layer covers only the part of the screen below its target.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AnyLayer {

    public interface IAnim {
        /** Starts the show animation of target and returns its length in ms. */
        long inAnim(View target);

        /** Starts the hide animation of target and returns its length in ms. */
        long outAnim(View target);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    /** Where a target layer's content sits relative to its target. */
    public static class Alignment {
        /**
         * Each of these enums has only one value in this stub, while the library's Alignment
         * offers more directions and positions, such as HORIZONTAL, ABOVE or TO_LEFT.
         */
        public enum Direction {VERTICAL}

        public enum Horizontal {CENTER}

        public enum Vertical {BELOW}
    }

    private final Activity mActivity;
    private final View mTarget;
    private final FrameLayout mLayerView;
    private final View mBackground;
    private final FrameLayout mContentWrapper;
    private View mContent;

    private int mGravity = Gravity.CENTER;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private IAnim mContentAnim;
    private IDataBinder mDataBinder;
    private Alignment.Horizontal mHorizontal;
    private Alignment.Vertical mVertical;
    private final SparseArray<OnLayerClickListener> mClickListeners = new SparseArray<>();
    private final Runnable mRemoveLayer = new Runnable() {
        @Override
        public void run() {
            removeLayer();
        }
    };
    private boolean mDismissing;

    private AnyLayer(Context context, View target) {
        mActivity = findActivity(context);
        mTarget = target;
        mLayerView = new FrameLayout(mActivity);
        mBackground = new View(mActivity);
        mLayerView.addView(mBackground, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentWrapper = new FrameLayout(mActivity);
        mLayerView.addView(mContentWrapper, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Touches on the layer never reach the screen under it; a tap outside the content
        // closes the layer when that is allowed.
        mLayerView.setClickable(true);
        mLayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        mContentWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        mLayerView.setFocusableInTouchMode(true);
        mLayerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || !mCancelableOnClickKeyBack) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("AnyLayer needs an Activity context");
    }

    /** A layer over the whole content of the activity behind context. */
    public static AnyLayer with(Context context) {
        return new AnyLayer(context, null);
    }

    /** A layer placed next to targetView (see alignment). */
    public static AnyLayer target(View targetView) {
        return new AnyLayer(targetView.getContext(), targetView);
    }

    // ---- builder ----

    public AnyLayer contentView(int layoutId) {
        return contentView(LayoutInflater.from(mActivity).inflate(layoutId, mContentWrapper, false));
    }

    public AnyLayer contentView(View contentView) {
        if (mContent != null) {
            mContentWrapper.removeView(mContent);
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // a view inflated without a parent spans the width, as a sheet does, and wraps its height
        FrameLayout.LayoutParams params = lp == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : lp instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) lp
                : new FrameLayout.LayoutParams(lp);
        // a tap on the content itself is not a tap outside
        contentView.setClickable(true);
        mContent = contentView;
        mContentWrapper.addView(contentView, params);
        applyGravity();
        for (int i = 0; i < mClickListeners.size(); i++) {
            bindClick(mClickListeners.keyAt(i));
        }
        return this;
    }

    /** Gravity of the content inside the layer. */
    public AnyLayer gravity(int gravity) {
        mGravity = gravity;
        applyGravity();
        return this;
    }

    /**
     * This stub ignores direction and inside and keeps only the horizontal and vertical choices,
     * whereas the library uses all four arguments to place the content next to its target.
     */
    public AnyLayer alignment(Alignment.Direction direction, Alignment.Horizontal horizontal,
                              Alignment.Vertical vertical, boolean inside) {
        mHorizontal = horizontal;
        mVertical = vertical;
        applyGravity();
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        mBackground.setBackgroundColor(ContextCompat.getColor(mActivity, colorRes));
        return this;
    }

    public AnyLayer backgroundResource(int resource) {
        mBackground.setBackgroundResource(resource);
        return this;
    }

    /** Dims the screen behind the content with 60% black. */
    public AnyLayer backgroundDimDefault() {
        mBackground.setBackgroundColor(0x99000000);
        return this;
    }

    public AnyLayer contentAnim(IAnim anim) {
        mContentAnim = anim;
        return this;
    }

    /** The binder runs each time the layer is shown, after its content is in place. */
    public AnyLayer bindData(IDataBinder binder) {
        mDataBinder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, OnLayerClickListener listener) {
        mClickListeners.put(viewId, listener);
        bindClick(viewId);
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClick(viewId, new OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View v) {
                anyLayer.dismiss();
            }
        });
    }

    private void bindClick(final int viewId) {
        View view = getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnLayerClickListener listener = mClickListeners.get(viewId);
                if (listener != null) {
                    listener.onClick(AnyLayer.this, v);
                }
            }
        });
    }

    private void applyGravity() {
        if (mContent == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        int gravity = mGravity;
        // For a target layer, the gravity set through gravity() is overridden here, so only the
        // horizontal choice affects where the content sits.
        if (mTarget != null) {
            // the content starts right below the target, centred across it
            gravity = Gravity.TOP | (mHorizontal == Alignment.Horizontal.CENTER
                    ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        }
        params.gravity = gravity;
        mContent.setLayoutParams(params);
    }

    // ---- the layer ----

    public void show() {
        mLayerView.removeCallbacks(mRemoveLayer);
        mDismissing = false;
        ViewGroup parent = mActivity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mTarget != null && mVertical == Alignment.Vertical.BELOW) {
            int[] targetAt = new int[2];
            int[] parentAt = new int[2];
            mTarget.getLocationInWindow(targetAt);
            parent.getLocationInWindow(parentAt);
            params.topMargin = Math.max(0, targetAt[1] + mTarget.getHeight() - parentAt[1]);
        }
        if (mLayerView.getParent() != parent) {
            if (mLayerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLayerView.getParent()).removeView(mLayerView);
            }
            parent.addView(mLayerView, params);
        } else {
            mLayerView.setLayoutParams(params);
        }
        mLayerView.requestFocus();
        if (mContent != null) {
            mContent.setTranslationX(0f);
            mContent.setTranslationY(0f);
            mContent.setAlpha(1f);
        }
        if (mDataBinder != null) {
            mDataBinder.bind(this);
        }
        if (mContentAnim != null && mContent != null) {
            final View content = mContent;
            mLayerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mLayerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (!mDismissing && isShow()) {
                        mContentAnim.inAnim(content);
                    }
                    return true;
                }
            });
        }
    }

    /** Runs the hide animation, if any, then takes the layer off the screen. */
    public void dismiss() {
        if (!isShow() || mDismissing) {
            return;
        }
        mDismissing = true;
        long duration = 0;
        if (mContentAnim != null && mContent != null) {
            duration = mContentAnim.outAnim(mContent);
        }
        if (duration > 0) {
            mLayerView.postDelayed(mRemoveLayer, duration);
        } else {
            removeLayer();
        }
    }

    private void removeLayer() {
        mDismissing = false;
        if (mLayerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mLayerView.getParent()).removeView(mLayerView);
        }
    }

    public boolean isShow() {
        return mLayerView.getParent() != null;
    }

    public View getContentView() {
        return mContent;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        if (mContent == null) {
            return null;
        }
        return (V) mContent.findViewById(viewId);
    }
}
