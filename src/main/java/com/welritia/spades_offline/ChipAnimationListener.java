/*
 * Drives the start and end of one flying chip's animation for two screens, picked by which
 * constructor built it: the daily bonus screen (task set) or the solo result screen (chipAnimator
 * set). Each chip is shown when its animator starts and hidden when it ends. The chip with the
 * last index also shakes the target icon sideways for one second and starts the animated
 * chip-count increase, so that effect runs once per burst.
 */
package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

class ChipAnimationListener extends AnimatorListenerAdapter {
    final ChipAnimationTask task;
    final BezierChipAnimator chipAnimator;

    @Override
    public void onAnimationEnd(Animator animation, boolean b) {
        // Each constructor sets exactly one of task and chipAnimator and nulls the other, so this
        // check alone picks the branch.
        if (chipAnimator != null) {
            chipAnimator.screen.chipIcons[chipAnimator.index].setVisibility(View.INVISIBLE);
            return;
        }
        task.screen.chipImages[task.index].setVisibility(View.INVISIBLE);
    }

    ChipAnimationListener(ChipAnimationTask task) {
        this.task = task;
        this.chipAnimator = null;
    }

     ChipAnimationListener(BezierChipAnimator chipAnimator) {
        this.chipAnimator = chipAnimator;
        this.task = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (chipAnimator != null) {
            onSoloAnimationStart();
            return;
        }

        task.screen.chipImages[task.index].setVisibility(View.VISIBLE);
        DebugLog.logDebugTagged("", "bezier point daily bonus ------ animation onAnimationStart " + task.index);
        // In DailyBonusScreen the last index has the largest start delay, so the shake and count
        // animation begin when the final chip takes off, once per burst rather than once per chip.
        if (task.index == task.screen.chipImages.length - 1) {
            ObjectAnimator.ofFloat(task.screen.binding.videoIcon, "translationX", 0, 15, -15, 10, -10, 15, -15, 15, 10, -10, 10, -10, -15, 15, -15, 10, -10, 15, -15, 10, -5, 0).setDuration(1000).start();
            task.screen.gameData.animateChipsIncrease(task.view, task.amount);

        }
    }

    private void onSoloAnimationStart() {
        chipAnimator.screen.chipIcons[chipAnimator.index].setVisibility(View.VISIBLE);
        DebugLog.logDebugTagged("", "bezier point daily bonus ------ animation onAnimationStart " + chipAnimator.index);

        // Same last-chip rule as the daily bonus branch, applied to the solo screen's chipIcons
        // array.
        if (chipAnimator.index == chipAnimator.screen.chipIcons.length - 1) {
            // Shake offsets for the magic chip icon
            float[] properties = new float[]{
                    0f, 15f, -15f, 10f, -10f, 15f, -15f, 15f, 10f, -10f, 10f, -10f, -15f, 15f, -15f, 10f, -10f, 15f, -15f, 10f, -5f, 0f
            };

            // Apply animations
            ObjectAnimator.ofFloat(chipAnimator.screen.magicChipIcon, "translationX", properties)
                    .setDuration(1000)
                    .start();

            // Apply chip count change
            chipAnimator.screen.appData.animateChipsIncrease(chipAnimator.screen.userChipsText, chipAnimator.rewardAmount);
        }
    }

}
