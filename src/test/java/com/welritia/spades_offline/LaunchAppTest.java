/*
 * Robolectric tests that start the app through AppHost with native graphics, so windows can be
 * rendered to PNG files. launch reads three system properties: qualifiers, an idle wait, and a
 * semicolon-separated list of x,y taps. It saves one screenshot after start and one after each
 * tap, numbered from 0. The second test checks on a first start that the expert dialog's window is
 * last in the host's window list, and that a tap at the centre of its button2, in screen
 * coordinates, leads to Activity_Help.
 */
package com.welritia.spades_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import com.welritia.SpadesOffline.R;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as the launcher would and writes what the screen shows:
 *   mvn test -Dtest=LaunchAppTest [-Dtaps="x,y;x,y"] [-Dwait=3000] [-Dqualifiers=w891dp-h411dp-land-hdpi]
 * target/screenshots/launch-0.png after the start, launch-N.png after each tap (window pixels).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w891dp-h411dp-land-hdpi")
public class LaunchAppTest {

    @After
    public void end() {
        // Runs after every test, including failed ones, so no host from one test carries into the
        // next.
        AppHost.endAll();
    }

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("qualifiers");
        // Qualifiers given at run time replace the class-level @Config before the app starts;
        // without the property the annotation's landscape hdpi setting stays.
        if (qualifiers != null) RuntimeEnvironment.setQualifiers(qualifiers);
        long wait = Long.getLong("wait", 3000);
        AppHost host = AppHost.start().idle(wait);
        assertNotNull(host.current());
        host.screenshot(new File("target/screenshots/launch-0.png"));
        int n = 0;
        // An empty taps property splits into one blank entry, which isBlank skips, so only
        // launch-0.png is written; tap entries are numbered from 1 in the order given.
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank()) continue;
            String[] xy = tap.split(",");
            host.tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim())).idle(wait);
            host.screenshot(new File("target/screenshots/launch-" + (++n) + ".png"));
        }
    }

    @Test
    public void firstStartAsksTheQuestionAboveTheDashboardAndATapOnNoReachesIt() throws Exception {
        AppHost host = AppHost.start().idle(3000);
        Dashboard dashboard = host.current(Dashboard.class);
        List<View> windows = host.windows();
        // Shown from onCreate, before the Dashboard's own window was added, yet drawn and tapped above it.
        assertEquals(dashboard.expertDialog.getWindow().getDecorView(), windows.get(windows.size() - 1));
        View no = dashboard.expertDialog.findViewById(R.id.button2);
        int[] at = new int[2];
        no.getLocationInWindow(at);
        Rect frame = host.frame(windows.get(windows.size() - 1));
        // The tap point is the button's centre in screen coordinates: its offset inside the
        // dialog's window plus that window's frame origin.
        host.tap(frame.left + at[0] + no.getWidth() / 2f, frame.top + at[1] + no.getHeight() / 2f).idle(1000);
        assertTrue(String.valueOf(host.current()), host.current() instanceof Activity_Help);
    }
}
