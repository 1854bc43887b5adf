/*
 * Exercises Utility's helpers on a launcher activity rebuilt for each test. The areas covered are
 * notification routing, connectivity and package checks, a button debounce, keyboard hiding, and
 * text and time formatting. A null recorded intent means nothing was started.
 */
package com.fenverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenverix.activity.MainActivity;
import com.fenverix.activity.MatchDetailsActivity;
import com.fenverix.activity.WebActivity;
import com.fenverix.model.CategoryModel;
import com.fenverix.util.Utility;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Parses the JSON with Gson into the model the launcher reads, routes it, and returns the
     * recorded intent or null.
     */
    private Intent redirect(String json) {
        Utility.Redirect(activity, new Gson().fromJson(json, CategoryModel.class));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void redirectRoutesOnScreenNo() {
        // Screen 2 opens the match screen; the model has no team fields, so both names are empty
        // strings.
        Intent match = redirect("{\"screenNo\":\"2\",\"matchId\":\"42\"}");
        assertEquals(MatchDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("42", match.getStringExtra("matchID"));
        assertEquals("", match.getStringExtra("team1Name"));
        assertEquals("", match.getStringExtra("team2Name"));

        Intent web = redirect("{\"screenNo\":\"3\",\"title\":\"News\",\"url\":\"https://example.com\"}");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("News", web.getStringExtra("title"));
        assertEquals("https://example.com", web.getStringExtra("url"));

        Intent view = redirect("{\"screenNo\":\"4\",\"url\":\"https://example.com\"}");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com", view.getDataString());

        // Other screen numbers, an empty one, and a missing one (which Gson leaves null) all start
        // nothing.
        assertNull(redirect("{\"screenNo\":\"5\"}"));
        assertNull(redirect("{\"screenNo\":\"\"}"));
        assertNull(redirect("{}"));

        // From here, unresolvable intents cannot start; the expected null shows that Redirect
        // starts nothing for screen 4 when no viewer exists.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(redirect("{\"screenNo\":\"4\",\"url\":\"https://example.com\"}"));
    }

    @Test
    public void internetConnection() {
        // Robolectric's default network counts as connected; a null context gives false rather
        // than an error.
        assertTrue(Utility.checkInternetConnection(activity));
        assertFalse(Utility.checkInternetConnection(null));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Utility.checkInternetConnection(activity));
    }

    @Test
    public void appInstalled() {
        assertTrue(Utility.AppInstalledOrNot(activity, activity.getPackageName()));
        assertFalse(Utility.AppInstalledOrNot(activity, "com.example.missing"));
    }

    @Test
    public void debounceReenablesOnUiThreadAfterTwoSeconds() throws InterruptedException {
        View button = new View(activity);
        // The thread snapshot lets the test find timer threads the helper starts, and later check
        // that they end.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        long start = System.currentTimeMillis();
        Utility.setEnableDiseble(activity, button);
        assertFalse(button.isEnabled());
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        // Idling the main looper on each round runs any work the timer posts to the UI thread.
        while (!button.isEnabled() && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(button.isEnabled());
        // The button stays disabled for at least two seconds, measured from before the call.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        for (Thread timer : timers) {
            timer.join(1000);
            assertFalse(timer.getName(), timer.isAlive());
        }
    }

    @Test
    public void hideKeyboardClosesSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.findViewById(android.R.id.content), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        Utility.hideKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void textHelpers() {
        // Each letter after a non-letter (the start, a space, an apostrophe or a dot) is
        // upper-cased, and all other letters are lower-cased.
        assertEquals("Hello O'Neil.Jr", Utility.capitalizeString("hELLO o'neil.jr"));
        // A digit counts as a non-letter, so 3rd becomes 3Rd.
        assertEquals("3Rd", Utility.capitalizeString("3rd"));
        assertTrue(Utility.isStringNullOrEmpty(null));
        // Input is trimmed first, so blanks and the word null both count as empty.
        assertTrue(Utility.isStringNullOrEmpty(" null "));
        assertTrue(Utility.isStringNullOrEmpty("   "));
        assertFalse(Utility.isStringNullOrEmpty(" a "));
    }

    @Test
    public void timeHelpers() {
        // 3,725,000 ms is 1 h 2 min 5 s. The minute form drops the hour and gives 02:05, and zero
        // prints the expired text.
        assertEquals("02:05", Utility.MinitTimeRemaining(3_725_000));
        assertEquals("Time's up!!", Utility.MinitTimeRemaining(0));
        assertEquals("01:02:05", Utility.updateTimeRemaining(3_725_000));
        // 90,000,000 ms is 25 hours, which is over a day, so the full form switches to a whole-day
        // count of 01. A negative value counts as expired.
        assertEquals("01 days left", Utility.updateTimeRemaining(90_000_000));
        assertEquals("Time's up!!", Utility.updateTimeRemaining(-1));

        TimeZone zone = TimeZone.getDefault();
        // The expected epoch values hold only in UTC, so the default zone is pinned here and
        // restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals(1_704_164_645_000L, Utility.convertTimeInMillis("", "2024-01-02 03:04:05"));
            // A date in another pattern gives 0 here, while the instance method below falls back
            // to the current time.
            assertEquals(0, Utility.convertTimeInMillis("", "02/01/2024"));
            assertEquals(1_704_164_645_000L, new Utility().getMilliFromDate("", "2024-01-02 03:04:05"));
            long before = System.currentTimeMillis();
            long now = new Utility().getMilliFromDate("", "bad");
            assertTrue(now >= before && now <= System.currentTimeMillis());
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()), Utility.getCurrentDate());
    }
}
