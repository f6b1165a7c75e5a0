/*
 * Shows and hides one bonus chip icon around its flight animation. When the chip in the last slot
 * starts flying, it also shakes the bottom arrow and starts the center chip count-up. All state is
 * read through the owning BonusAnimationRunnable, so one listener serves exactly one chip slot.
 */
package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

class BonusAnimationListener extends AnimatorListenerAdapter {
    final BonusAnimationRunnable owner;

    BonusAnimationListener(BonusAnimationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // Hides the chip when the animator ends. The update listener also hides it on the frame
        // where the value reaches 1.
        owner.activity.chipIcons[owner.index].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.activity.chipIcons[owner.index].setVisibility(View.VISIBLE);
        DebugLog.logDebugTagged("", "bezier point daily bonus ------ animation onAnimationStart " + owner.index);
        // Only the chip in the last slot of chipIcons triggers the arrow shake and the count-up,
        // so each runs once per bonus batch rather than once per chip.
        if (owner.index == owner.activity.chipIcons.length - 1) {
            // Shakes horizontally through 22 pixel offsets in 1000 ms. The last offset is 0, so
            // the arrow comes to rest at its layout position.
            ObjectAnimator.ofFloat(owner.activity.bottomArrowImage, "translationX", 0f, 15f, -15f, 10f, -10f,
                    15f, -15f, 15f, 10f, -10f, 10f, -10f, -15f, 15f, -15f, 10f, -10f, 15f, -15f,
                    10f, -5f, 0f).setDuration(1000)
                    .start();
            owner.activity.alertHelper.animateChipsIncrease(owner.activity.centerText, owner.chipAmount);
        }

    }
}
