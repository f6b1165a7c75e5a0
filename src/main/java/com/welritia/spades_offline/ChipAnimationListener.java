package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

/**
 * Shows a chip when its delayed animation starts and hides it at the end; the last chip also
 * shakes the target icon and counts up the balance.
 */
class ChipAnimationListener extends AnimatorListenerAdapter {
    final ChipAnimationTask task;

    @Override
    public void onAnimationEnd(Animator animation, boolean b) {
        task.screen.chipImages[task.index].setVisibility(View.INVISIBLE);
    }

    ChipAnimationListener(ChipAnimationTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        task.screen.chipImages[task.index].setVisibility(View.VISIBLE);
        DebugLog.logDebugTagged("", "bezier point daily bonus ------ animation onAnimationStart " + task.index);
        // Only the last chip (index 9) starts the shake and count-up, so they happen once per
        // collect.
        if (task.index == task.screen.chipImages.length - 1) {
            ObjectAnimator.ofFloat(task.screen.binding.videoIcon, "translationX", 0, 15, -15, 10, -10, 15, -15, 15, 10, -10, 10, -10, -15, 15, -15, 10, -10, 15, -15, 10, -5, 0).setDuration(1000).start();
            task.screen.gameData.animateChipsIncrease(task.view, task.amount);

        }
    }

}
