package com.welritia.spades_offline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the host's part for tests: starts the program from the manifest's launcher activity as Android does
 * (every provider first), and then starts each activity that an activity asks for and pops the ones that finish,
 * as the system would.
 */
public class AppHost {
    static final List<AppHost> started = new ArrayList<>();
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static AppHost start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ProviderInfo[] providers = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        // A device always has its id: the same one on every start, as one device gives.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b86");
        AppHost host = new AppHost();
        started.add(host);
        host.launch(pm.getLaunchIntentForPackage(app.getPackageName()));
        return host;
    }

    void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Lets the main looper run for ms, following the activities that start and finish meanwhile. */
    public AppHost idle(long ms) throws Exception {
        long end = SystemClock.uptimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, Math.max(0, end - SystemClock.uptimeMillis()))));
            follow();
        } while (SystemClock.uptimeMillis() < end);
        return this;
    }

    void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = current();
            Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                changed = true;
            } else if (top != null && top.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().resume();
                changed = true;
            }
        }
    }

    /**
     * Ends the program at a test's end, as the system ends a process: every screen still open is destroyed, so no
     * timer or thread of it runs on into the next test's main looper.
     */
    public static void endAll() {
        for (AppHost host : started) {
            if (!host.stack.isEmpty()) host.stack.pop().pause().stop().destroy();
            while (!host.stack.isEmpty()) host.stack.pop().stop().destroy();
        }
        started.clear();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public <T extends Activity> T current(Class<T> cls) {
        return cls.cast(current());
    }

    public AppHost click(int id) throws Exception {
        current().findViewById(id).performClick();
        return idle(500);
    }

    /**
     * The windows on screen, bottom first: the top activity's, then each dialog of it (shown before or after the
     * activity's own window was added) and each window added after it, in the order they were shown.
     */
    List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> shown = new ArrayList<>();
        View decor = current().getWindow().getDecorView();
        IBinder token = current().getWindow().getAttributes().token;
        int decorAt = all.indexOf(decor);
        shown.add(decor);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            boolean ofTop = i > decorAt || (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && token != null && ((WindowManager.LayoutParams) v.getLayoutParams()).token == token);
            if (v != decor && ofTop && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && v.getWidth() > 0) shown.add(v);
        }
        return shown;
    }

    /** Where a window stands on the screen, as its gravity places it. */
    Rect frame(View window) {
        View decor = current().getWindow().getDecorView();
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight()), out = new Rect();
        if (window == decor || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) return new Rect(0, 0, window.getWidth(), window.getHeight());
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, window.getWidth(), window.getHeight(), screen, lp.x, lp.y, out);
        return out;
    }

    /** A tap in screen pixels, as a finger gives it (down and up), to the topmost window: a shown dialog first. */
    public AppHost tap(float x, float y) {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        Rect at = frame(top);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at.left, y - at.top, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - at.left, y - at.top, 0);
        top.dispatchTouchEvent(down);
        top.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return this;
    }

    /** Draws what the screen shows into a PNG (native graphics): the top activity and the dialogs above it. */
    public void screenshot(File png) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            Rect at = frame(window);
            if (window != decor) canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
