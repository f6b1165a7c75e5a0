package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Runnable posted to one of the daily spin's flying chip icons: shows the icon, moves it along the
 * four-point Bezier path and hides it on landing. The last icon credits the whole prize (perIcon is
 * a tenth of it) and counts the chips text up.
 */
class ChipAnimation implements Runnable {
    final Dashboard dashboard;
    final ValueAnimator animator;
    final int index;
    final Point[] path;
    final long perIcon;
    final TextView chipsText;

    ChipAnimation(Dashboard dashboard, ValueAnimator animator, int index, Point[] path, ConstraintLayout spinLayout,
                  int iconIndex, long perIcon, TextView chipsText) {
        this.dashboard = dashboard;
        this.animator = animator;
        this.index = iconIndex;
        this.path = path;
        this.perIcon = perIcon;
        this.chipsText = chipsText;
    }

    @Override
    public void run() {
        final View icon = dashboard.flyingChipIcons[index];
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                icon.setVisibility(View.VISIBLE);
                if (index == dashboard.flyingChipIcons.length - 1) {
                    dashboard.myData.animateChipsIncrease(chipsText, perIcon * 10);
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
        });
        animator.start();
    }
}
