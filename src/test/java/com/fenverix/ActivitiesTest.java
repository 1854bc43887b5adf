/*
 * Runs the launcher, match and web screens under Robolectric. The launcher is checked against a
 * stored notification flag and payload, the match screen is built from the intent the launcher
 * started, and the web screen from a hand-built intent.
 */
package com.fenverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenverix.activity.MainActivity;
import com.fenverix.activity.MatchDetailsActivity;
import com.fenverix.activity.WebActivity;
import com.fenverix.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * Creates, starts and resumes the launcher, then returns the intent it started, or null when
     * it routed nowhere.
     */
    private static Intent startMain() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void launcherRoutesStoredNotificationOnceAndMatchDetailsShowsItsExtras() {
        // Both the flag and the payload must be stored; with the payload alone nothing opens, as
        // the second test shows.
        Utility.setFromNotification(RuntimeEnvironment.getApplication(), true);
        Utility.setNotificationData(RuntimeEnvironment.getApplication(), "{\"screenNo\":\"2\",\"matchId\":\"77\"}");

        Intent started = startMain();
        assertEquals(MatchDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The flag is cleared on launch, so a second launch finds it false and starts nothing.
        assertFalse(Utility.getFromNotification(RuntimeEnvironment.getApplication()));
        assertNull(startMain());

        Activity details = Robolectric.buildActivity(MatchDetailsActivity.class, started).setup().get();
        ViewGroup content = details.findViewById(android.R.id.content);
        // The payload has no team names, so those extras are empty and the text is 77 followed by
        // two empty lines.
        assertEquals("77\n\n", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void launcherWithoutFlagOpensNothing() {
        Utility.setNotificationData(RuntimeEnvironment.getApplication(), "{\"screenNo\":\"2\",\"matchId\":\"77\"}");
        assertNull(startMain());
    }

    @Test
    public void webScreenLoadsUrlUnderTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "Rules").putExtra("url", "https://example.com/rules");
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("Rules", web.getTitle().toString());
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The title extra becomes the activity title, and the url extra is the page the WebView
        // loads.
        assertEquals("https://example.com/rules", shadowOf(webView).getLastLoadedUrl());
    }
}
