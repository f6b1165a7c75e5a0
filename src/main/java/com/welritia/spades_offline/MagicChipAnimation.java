/*
 * Each instance drives one icon of dashboard.magicChipIcons with its own ValueAnimator. The
 * animator's value t moves the icon along the cubic Bezier through the four path points. Only the
 * instance for the array's last index does the shared work: it credits the chips when its
 * animation starts, and when t reaches 1 it refreshes the text, may show an interstitial and
 * schedules the dialog close. The animator must emit Float values, because the update listener
 * casts them.
 */
package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

/**
 * Runnable posted to one of the magic box's ten chip icons (the Dashboard copy of
 * BezierChipAnimator): shows the icon and moves it along the Bezier path; the last chip shakes the
 * magic chip, credits and counts up the amount, and closes the collect dialog 1.5 s after landing.
 * A normal collect (isSpecialMode) may show an interstitial, like the result screen's.
 */
class MagicChipAnimation implements Runnable {
    final Dashboard dashboard;
    final ValueAnimator animator;
    final int index;
    final long chipCount;
    final PointF[] path;
    final boolean isSpecialMode;

    MagicChipAnimation(Dashboard dashboard, ValueAnimator animator, int index, long chipCount, PointF[] path, boolean isSpecialMode) {
        this.dashboard = dashboard;
        this.animator = animator;
        this.index = index;
        this.chipCount = chipCount;
        this.path = path;
        this.isSpecialMode = isSpecialMode;
    }

    @Override
    public void run() {
        final View icon = dashboard.magicChipIcons[index];
        // last is fixed for each instance, so chipCount is credited once per collect, not once per
        // icon; e.g. with ten icons only index 9 credits.
        final boolean last = index == dashboard.magicChipIcons.length - 1;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                icon.setVisibility(View.VISIBLE);
                if (last) {
                    // Shakes magicChipIcon sideways for 1000 ms through these offsets, ending at 0
                    // so it rests where it began.
                    ObjectAnimator.ofFloat(dashboard.magicChipIcon, "translationX", 0f, 15f, -15f, 10f, -10f, 15f, -15f, 15f, 10f,
                            -10f, 10f, -10f, -15f, 15f, -15f, 10f, -10f, 15f, -15f, 10f, -5f, 0f).setDuration(1000).start();
                    // Stores the new total at once and counts the user chips text up over 1000 ms
                    // while the icon is still flying.
                    dashboard.myData.animateChipsIncrease(dashboard.userChipsText, chipCount);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                icon.setVisibility(View.INVISIBLE);
            }
        });
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            icon.setTranslationX(dashboard.myData.bezier(path[0].x, path[1].x, path[2].x, path[3].x, t));
            icon.setTranslationY(dashboard.myData.bezier(path[0].y, path[1].y, path[2].y, path[3].y, t));
            // Runs only when the animated value is exactly 1f, which relies on the animator's
            // final frame delivering its end value.
            if (t == 1f && last) {
                // Sets the text straight to the stored total, so the final figure shows even if
                // the count-up is still running.
                dashboard.userChipsText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
                dashboard.updateChipsText();
                // The interstitial needs both the ad flag from PreferenceManager and
                // isSpecialMode.
                if (PreferenceManager.isShowAd() && isSpecialMode) {
                    dashboard.myData.showInterstitial(dashboard);
                }
                // The close is skipped when the static uiHandler is null. The isShowing check
                // covers a dialog that was already dismissed during the 1.5 s wait.
                if (Dashboard.uiHandler != null) {
                    Dashboard.uiHandler.postDelayed(() -> {
                        if (dashboard.magicCollectDialog != null && dashboard.magicCollectDialog.isShowing()) {
                            PreferenceManager.dismissDialog(dashboard.magicCollectDialog);
                        }
                    }, 1500);
                }
            }
        });
        animator.start();
    }
}
