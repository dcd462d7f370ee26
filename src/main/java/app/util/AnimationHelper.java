/*
 * Starts repeating attention animations on a view: a small rocking rotation, a scale pulse and a
 * sideways shake, plus a cancel for view animations. wobble and pulse use property animators that
 * change the view's properties directly. shakeHorizontally uses a view Animation, which is the
 * only kind cancelAnimation reaches through getAnimation.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
  // 摇头晃脑动画。
  public static void wobble(View view) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 4f, 0f, -4f, 0f);
    // Each cycle rocks 0, 4, 0, -4, 0 degrees in 380 ms; 5000 repeats keep it going for about 32
    // minutes.
    animator.setRepeatCount(5000);
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(380);
    animator.start();
  }

  // 脉冲动画。
  public static void pulse(View view) {
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f);
    ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f);
    animatorX.setDuration(1500);
    animatorY.setDuration(1500);
    animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorY.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorX.setRepeatCount(2000);
    animatorY.setRepeatCount(2000);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animatorX, animatorY);
    animatorSet.start();
  }

  // 左右颤动。
  public static void shakeHorizontally(View view) {
    TranslateAnimation animation = new TranslateAnimation(0, -10, 0, 0);
    animation.setInterpolator(new LinearInterpolator());
    animation.setDuration(100);
    animation.setRepeatCount(2000);
    // REVERSE moves the view 10 pixels left and then back, with each leg taking 100 ms.
    animation.setRepeatMode(Animation.REVERSE);
    view.startAnimation(animation);
  }

  public static void cancelAnimation(View v) {
    Animation animation = v.getAnimation();
    if (animation != null) {
      animation.cancel();
    }
  }
}
