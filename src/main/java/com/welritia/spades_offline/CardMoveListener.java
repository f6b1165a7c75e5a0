/*
 * Controls the visibility of one card and its partner during a move. At start it shows the card,
 * and also the partner unless the game mode is SOLO. At the end it hides both.
 */
package com.welritia.spades_offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CardMoveListener extends AnimatorListenerAdapter {
    final CardMoveRunnable owner;

    CardMoveListener(CardMoveRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        super.onAnimationEnd(animation, isReverse);
        owner.views[owner.index].setVisibility(View.INVISIBLE);
        // The partner card is hidden at the end even in SOLO mode, where it was never shown.
        owner.otherViews[owner.index].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.views[owner.index].setVisibility(View.VISIBLE);
        // Case-insensitive match, so "solo" also counts; gameMode must not be null.
        if (!owner.activity.gameMode.equalsIgnoreCase("SOLO")) {
            owner.otherViews[owner.index].setVisibility(View.VISIBLE);
        }
    }
}
