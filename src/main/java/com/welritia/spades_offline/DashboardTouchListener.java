/*
 * Turns raw touch events on a Dashboard dialog button into a delayed onClick call. The press state
 * lives on the Dashboard (lastTouchTime, touchCancelled, myViewRect), so every listener of one
 * Dashboard shares one lockout and one pending press. Subclasses supply only onClick.
 */
package com.welritia.spades_offline;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welritia.spades_offline.util.DebugLog;

/**
 * Press handling shared by the Dashboard dialog buttons: the same one-second lockout, press
 * animation and drag-out cancel as Dashboard's own button listener; the release runs onClick after
 * the press animation.
 */
abstract class DashboardTouchListener implements View.OnTouchListener {
    final Dashboard dashboard;

    DashboardTouchListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    abstract void onClick(View v);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event within 1000 ms of the last release is ignored, a new ACTION_DOWN included;
        // e.g. a release at 5000 ms blocks touches until 6000 ms.
        if (SystemClock.elapsedRealtime() - dashboard.lastTouchTime < 1000) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dashboard.touchCancelled = false;
            dashboard.myData.animateClick(v);
            // Stores the button's bounds in parent coordinates so later MOVE events can be tested
            // against them.
            dashboard.myViewRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            dashboard.myData.animateTouchCancel(v);
            dashboard.lastTouchTime = SystemClock.elapsedRealtime();
            if (!dashboard.touchCancelled) {
                // onClick runs on the main looper after animDuration (150 ms by default), so the
                // grow-back animation plays first. lastTouchTime is already set, so the lockout
                // has started.
                new Handler(Looper.getMainLooper()).postDelayed(() -> onClick(v), dashboard.myData.animDuration);
            } else DebugLog.logDebug("Cancelled.......!");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Adds the view's left and top to the view-local event point to compare it in
            // myViewRect's parent coordinates. The first move outside cancels the press, and later
            // moves do nothing.
            if (!dashboard.touchCancelled && dashboard.myViewRect != null && !dashboard.myViewRect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                dashboard.touchCancelled = true;
                dashboard.myData.animateTouchCancel(v);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            dashboard.touchCancelled = true;
            dashboard.myData.animateTouchCancel(v);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
