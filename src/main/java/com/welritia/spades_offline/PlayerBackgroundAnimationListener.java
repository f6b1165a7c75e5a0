/*
 * Animation callback that swaps the card shown when the animation ends. It hides leftPlayedCard
 * and shows avatarView2 with the face named by backgroundName, which is fixed at construction.
 */
package com.welritia.spades_offline;

import android.view.View;
import android.view.animation.Animation;

class PlayerBackgroundAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;
    final String backgroundName;

    PlayerBackgroundAnimationListener(MainActivity activity, String backgroundName) {
        this.activity = activity;
        this.backgroundName = backgroundName;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.leftPlayedCard.setVisibility(View.GONE);
        // The drawable id is looked up only at animation end, and avatarView2 is raised with
        // bringToFront before it is made visible.
        activity.avatarView2.setBackgroundResource(activity.getCardDrawableId(backgroundName));
        activity.avatarView2.bringToFront();
        activity.avatarView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
