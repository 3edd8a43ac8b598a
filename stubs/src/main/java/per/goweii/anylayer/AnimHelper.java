// Stand-in for AnyLayer 2.x (per.goweii.anylayer.AnimHelper): slide and fade animations for a
// layer's content.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimHelper {

    /** Slides target up from below its own height while it fades in. */
    public static Animator startBottomAlphaInAnim(View target, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, "translationY", target.getHeight(), 0f),
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f));
        set.setDuration(duration);
        set.start();
        return set;
    }

    /** Slides target down by its own height. */
    public static Animator startBottomOutAnim(View target, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), target.getHeight());
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /** Slides target down from above its own height. */
    public static Animator startTopInAnim(View target, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", -target.getHeight(), 0f);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /** Slides target up by its own height. */
    public static Animator startTopOutAnim(View target, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), -target.getHeight());
        animator.setDuration(duration);
        animator.start();
        return animator;
    }
}
