/*
 * Animation callback that swaps the card shown on the table when the animation ends. It hides
 * rightPlayCard and shows centerPlayCard with the face named by backgroundName, which is fixed at
 * construction.
 */
package com.welritia.spades_offline;

import android.view.View;
import android.view.animation.Animation;

class NextBackgroundAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;
    final String backgroundName;

    NextBackgroundAnimationListener(MainActivity activity, String backgroundName) {
        this.activity = activity;
        this.backgroundName = backgroundName;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding comes first, then centerPlayCard gets its new face and is raised with
        // bringToFront, so it draws above its siblings.
        activity.rightPlayCard.setVisibility(View.GONE);
        activity.centerPlayCard.setBackgroundResource(activity.getCardDrawableId(backgroundName));
        activity.centerPlayCard.bringToFront();
        activity.centerPlayCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
