/*
 * Moves one bonus coin along a curve through four control points on each frame, using the
 * animator's float value as the curve parameter; everything it reads comes through its
 * BonusAnimationStarter. On the final frame it hides the coin, and for the last coin in coinViews
 * it also refreshes the chip text, may show an interstitial and closes the fallback dialog a
 * second later.
 */
package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.PreferenceManager;

class BezierUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BonusAnimationStarter starter;

    BezierUpdateListener(BonusAnimationStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        float t = (Float) va.getAnimatedValue();
        // points must hold at least four entries, since indexes 0 to 3 are passed as control
        // points for both axes.
        float x = starter.screen.gameData.bezier(starter.points[0].x, starter.points[1].x, starter.points[2].x, starter.points[3].x, t);
        float y = starter.screen.gameData.bezier(starter.points[0].y, starter.points[1].y, starter.points[2].y, starter.points[3].y, t);

        starter.screen.coinViews[starter.index].setTranslationX(x);
        starter.screen.coinViews[starter.index].setTranslationY(y);

        // Exact float comparison: the end-of-flight work runs only on a frame whose value is
        // exactly 1.0f.
        if (t == 1.0f) {
            starter.screen.coinViews[starter.index].setVisibility(View.INVISIBLE);

            if (starter.index == starter.screen.coinViews.length - 1) {
                starter.screen.titleText.setText(PreferenceManager.formatChips(PreferenceManager.getChips()));
                DebugLog.logDebugTagged(starter.screen.logTag," PreferenceManager.getisshowAd() :: " + PreferenceManager.isShowAd()+"::isShowAds::"+starter.showAd);
                if (PreferenceManager.isShowAd() && starter.showAd) {

                    starter.screen.gameData.showInterstitial(starter.screen);
                }

                // uiHandler is static on WinnerScreen; when it is null no dismissal is scheduled,
                // and after 1000 ms the dialog is closed only if it is still showing.
                Handler uiHandler = WinnerScreen.uiHandler;
                if (uiHandler != null) {
                    uiHandler.postDelayed(() -> {
                        if (starter.screen.fallbackDialog != null && starter.screen.fallbackDialog.isShowing()) {
                            PreferenceManager.dismissDialog(starter.screen.fallbackDialog);
                        }
                    }, 1000);
                }
            }
        }
    }
}
