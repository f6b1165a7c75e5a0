package com.welritia.spades_offline;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;

import com.welritia.spades_offline.util.PreferenceManager;

/**
 * Moves one chip along the four-point Bezier path each frame, using the animated fraction t from 0
 * to 1.
 */
class ChipPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChipAnimationTask task;

    ChipPathUpdateListener(ChipAnimationTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();
        float x = task.screen.gameData.bezierValue(task.pathPoints[0].x, task.pathPoints[1].x, task.pathPoints[2].x, task.pathPoints[3].x, t);
        float y = task.screen.gameData.bezierValue(task.pathPoints[0].y, task.pathPoints[1].y, task.pathPoints[2].y, task.pathPoints[3].y, t);

        task.screen.chipImages[task.index].setTranslationX(x);
        task.screen.chipImages[task.index].setTranslationY(y);
        // At t == 1 the chip has landed; only the last chip refreshes the balance text and closes
        // the screen 800 ms later.
        if (t == 1) {

            if (task.index == task.screen.chipImages.length - 1) {
                task.screen.binding.extraText2.setText(String.valueOf(PreferenceManager.getChips()));
                Handler handler = DailyBonusScreen.messageHandler;
                // Closing is posted on the static handler, so no handler means the screen stays
                // open.
                if (handler != null) {
                    handler.postDelayed(() -> task.screen.finish(), 800);
                }
            }

            task.screen.chipImages[task.index].setVisibility(View.INVISIBLE);
        }
    }

}
