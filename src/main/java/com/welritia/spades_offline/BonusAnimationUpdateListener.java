/*
 * Moves one bonus chip icon along a curve on every frame, using the animated value as the curve
 * parameter over the owner's four points. When the value reaches 1 the chip is hidden. For the
 * last slot, it also reloads both chip labels from stored preferences, may show an interstitial,
 * and schedules closing the magic dialog.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;

class BonusAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BonusAnimationRunnable owner;

    BonusAnimationUpdateListener(BonusAnimationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces floats.
        float value = (float) animation.getAnimatedValue();
        // Each axis is computed independently from the matching coordinate of the four points. The
        // results are applied as translations, so the points are offsets from the icon's layout
        // position.
        float x = owner.activity.alertHelper.bezier(owner.points[0].x, owner.points[1].x, owner.points[2].x, owner.points[3].x, value);
        float y = owner.activity.alertHelper.bezier(owner.points[0].y, owner.points[1].y, owner.points[2].y, owner.points[3].y, value);
        owner.activity.chipIcons[owner.index].setTranslationX(x);
        owner.activity.chipIcons[owner.index].setTranslationY(y);
        // Exact float comparison, so this only runs on a frame whose animated value is exactly 1.
        if (value == 1) {
            if (owner.index == owner.activity.chipIcons.length - 1) {
                DebugLog.logDebugTagged(owner.activity.logTag, " PreferenceManager.getisshowAd()  111:: " + PreferenceManager.isShowAd() + "::isShowAds::" + owner.showAd);
                owner.activity.centerText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
                MainActivity.chipsText.setText(String.valueOf(PreferenceManager.getChips()));
                // The interstitial needs both the global ad setting and this bonus's own showAd
                // flag to be true.
                if (PreferenceManager.isShowAd() && owner.showAd) {
                    owner.activity.alertHelper.showInterstitial(owner.activity);
                }
                // With no handler, the magic dialog is left open. The lambda checks again after
                // 1000 ms, because the dialog may have been closed or never created by then.
                Handler handler = MainActivity.uiHandler;
                if (handler != null) {
                    handler.postDelayed(() -> {
                        if (owner.activity.magicDialog != null && owner.activity.magicDialog.isShowing()) {
                            PreferenceManager.dismissDialog(owner.activity.magicDialog);
                        }
                    }, 1000);
                }
            }
            owner.activity.chipIcons[owner.index].setVisibility(View.INVISIBLE);
        }
    }
}
