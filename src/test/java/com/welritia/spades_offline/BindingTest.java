/*
 * Robolectric tests of the data-binding layer, run in a landscape hdpi configuration. One test
 * walks a single AppHost run from the Dashboard through Profile, Help, Settings and the table
 * setup. It pulls each screen's binding out of a private field by reflection and checks the text
 * bound into views and that clicks, checks or slider moves reach the screen. Each screen is
 * finished before the next is opened, so host.current() is the Dashboard again for the next touch.
 * The other test inflates every XML layout in the source tree, binds the ones that carry a
 * data-binding root tag, and requires every View field of each binding to be non-null.
 */
package com.welritia.spades_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.AbstractHelpBinding;
import com.welritia.spades_offline.binding.AbstractUserProfileBinding;
import com.welritia.spades_offline.binding.ContentLayoutBinding;
import com.welritia.spades_offline.binding.SettingsBinding3;
import com.welritia.spades_offline.util.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The data-binding layer: every screen's layout reaches the screen as the binding class it casts
 * to, texts set on the shared UiStrings model show in the views the bindings tie them to, and the
 * binding click/checked callbacks reach the screens' handlers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land-hdpi")
public class BindingTest {

    /**
     * getDeclaredField looks only at the activity's own class, not its superclasses, so a renamed
     * or moved binding field fails with NoSuchFieldException and a retyped one with
     * ClassCastException from type.cast.
     */
    static <T> T binding(Activity a, String field, Class<T> type) throws Exception {
        Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return type.cast(f.get(a));
    }

    /** A finger's down and up on the view (the menu buttons react to touches, not clicks). */
    static void touch(View v) {
        // Both events share downTime t; the up event's eventTime is 10 ms later, at (1,1) in the
        // view's own coordinates with meta state 0, which is enough for an onTouch handler to see
        // a complete press.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Throws ClassCastException when the id points at a view that is not a TextView, so a wrongly
     * bound view fails loudly.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Dashboard, then Profile, Help, Settings and the table setup opened from its buttons as a player opens them. */
    @Test
    public void menuScreensBindTheirViews() throws Exception {
        AppHost host = AppHost.start().idle(3000);
        Activity dash = host.current();
        assertEquals(Dashboard.class, dash.getClass());
        // The Dashboard keeps its binding in a field named layoutBinding, while the other screens
        // below use the name binding.
        ContentLayoutBinding home = binding(dash, "layoutBinding", ContentLayoutBinding.class);
        // setChipsText lands in the chips label with its leading space
        assertEquals(" " + PreferenceManager.formatChips(PreferenceManager.getChips()), text(home.nameText));

        touch(dash.findViewById(R.id.userfrm));
        host.idle(1500);
        Activity profile = host.current();
        assertEquals(UserProfile.class, profile.getClass());
        AbstractUserProfileBinding pb = binding(profile, "binding", AbstractUserProfileBinding.class);
        assertEquals(PreferenceManager.getUserName(), text(pb.footerText));
        // Before the click the edit button reads EDIT NAME; after it the name field must be
        // visible and the same view must read DONE.
        assertEquals("EDIT NAME", text(pb.emailText));
        // the edit-name button's binding click reaches UserProfile.ProfileListener
        pb.emailText.performClick();
        host.idle(500);
        assertEquals(View.VISIBLE, pb.nameEdit.getVisibility());
        assertEquals("DONE", text(pb.emailText));
        // Finishing the screen and idling brings the Dashboard back as current, which the next
        // touch relies on.
        profile.finish();
        host.idle(500);

        touch(host.current().findViewById(R.id.howtoplay_frame));
        host.idle(1500);
        Activity help = host.current();
        assertEquals(Activity_Help.class, help.getClass());
        AbstractHelpBinding hb = binding(help, "binding", AbstractHelpBinding.class);
        // page8Icon must move the pager to item 1 and page9Icon back to item 0, each checked after
        // 500 ms of idle for the page change.
        hb.page8Icon.performClick();
        host.idle(500);
        assertEquals(1, hb.pager.getCurrentItem());
        hb.page9Icon.performClick();
        host.idle(500);
        assertEquals(0, hb.pager.getCurrentItem());
        help.finish();
        host.idle(500);

        touch(host.current().findViewById(R.id.setting));
        host.idle(1500);
        Activity settings = host.current();
        assertEquals(SettingScreen.class, settings.getClass());
        // The box is flipped by setChecked rather than by a click, so the preference can only
        // change through the checked-change listener. The two assertions require that it toggled
        // and now equals the box state.
        boolean push = PreferenceManager.isPushNoti();
        CheckBox notification = settings.findViewById(R.id.notification_btn_img);
        notification.setChecked(!notification.isChecked());
        assertNotEquals(push, PreferenceManager.isPushNoti());
        assertEquals(notification.isChecked(), PreferenceManager.isPushNoti());
        settings.finish();
        host.idle(500);

        touch(host.current().findViewById(R.id.playtable));
        host.idle(1500);
        Activity table = host.current();
        assertEquals(PlayOnTableScreen.class, table.getClass());
        SettingsBinding3 tb = binding(table, "binding", SettingsBinding3.class);
        // the stake slider's value reaches the stake label through UiStrings
        tb.seekBar.setProgress(1);
        // executePendingBindings pushes pending observable changes into the views at once instead
        // of on the next frame, so the label can be read right after setProgress.
        tb.executePendingBindings();
        long one = Long.parseLong(text(tb.botValueText));
        tb.seekBar.setProgress(2);
        tb.executePendingBindings();
        assertTrue(one > 0);
        // The stake label must scale linearly with the slider. If progress 1 shows 500, progress 2
        // must show exactly 1000; a zero first value is rejected so the doubling cannot pass
        // trivially.
        assertEquals(2 * one, Long.parseLong(text(tb.botValueText)));
    }

    /** Every layout of the program inflates; each that has a binding binds through the mapper with all its views. */
    @Test
    public void everyLayoutInflatesAndBindsAllItsViews() throws Exception {
        // A bare Activity given AppTheme supplies a themed context, so layouts that use theme
        // attributes inflate.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // The relative path resolves against the module directory. Each file name minus .xml is
        // looked up on R.layout, and getField throws NoSuchFieldException if a file has no
        // generated id.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            // A plain inflate runs first. Only layouts whose root tag equals layout/<name>_0 are
            // data-binding layouts, and the rest are skipped before DataBindingUtil is asked for a
            // binding.
            Object tag = LayoutInflater.from(a).inflate(id, new FrameLayout(a), false).getTag();
            if (!("layout/" + name + "_0").equals(tag)) continue;
            ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(a), id, new FrameLayout(a), false);
            bound++;
            // Walks from the generated class up to, but not including, ViewDataBinding, so view
            // fields declared on abstract binding superclasses are checked too; static and
            // non-View fields are ignored.
            for (Class<?> c = b.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) continue;
                    f.setAccessible(true);
                    // Nulls are collected as layout: Class.field instead of failing at once, so
                    // one run names every unbound view; comparing against an empty list prints
                    // them all in the assertion message.
                    if (f.get(b) == null) failed.add(name + ": " + c.getSimpleName() + "." + f.getName());
                }
            }
        }
        assertEquals(new ArrayList<String>(), failed);
        // 42 is the expected number of layouts that have a binding, so adding or removing a
        // data-binding layout changes this count.
        assertEquals(42, bound);
    }
}
