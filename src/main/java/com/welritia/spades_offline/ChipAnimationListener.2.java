package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

class ChipAnimationListener extends AnimatorListenerAdapter {
    final BezierChipAnimator chipAnimator;

     ChipAnimationListener(BezierChipAnimator chipAnimator) {
        this.chipAnimator = chipAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        chipAnimator.screen.chipIcons[chipAnimator.index].setVisibility(View.VISIBLE);
        DebugLog.logDebugTagged("", "bezier point daily bonus ------ animation onAnimationStart " + chipAnimator.index);

        // Only the last of the ten chips shakes the magic chip and starts the count-up, so the
        // count-up happens once per collect.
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
            chipAnimator.screen.appData.animateChipsIncrease(chipAnimator.screen.userChipsText, chipAnimator.duration);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        chipAnimator.screen.chipIcons[chipAnimator.index].setVisibility(View.INVISIBLE);
    }
}
