/*
 * Checks that Utility's stored settings round-trip, fall back to fixed defaults and do not
 * overwrite one another. Each test starts from a fresh Robolectric application. Some accessors are
 * called with the application context and others with a launcher activity.
 */
package com.fenverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.fenverix.activity.MainActivity;
import com.fenverix.model.CategoryModel;
import com.fenverix.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilitySettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void notificationDataRoundTripsAndEmptyOrBadJsonGivesNull() {
        // When nothing is stored yet, the result is null rather than an empty model.
        assertNull(Utility.getNotificationData(context));

        // Every field of the payload comes back through the model's getters.
        Utility.setNotificationData(context,
                "{\"screenNo\":\"3\",\"matchId\":\"9\",\"title\":\"T\",\"url\":\"https://example.com\"}");
        CategoryModel model = Utility.getNotificationData(context);
        assertEquals("3", model.getScreenNo());
        assertEquals("9", model.getMatchId());
        assertEquals("T", model.getTitle());
        assertEquals("https://example.com", model.getUrl());

        // Malformed JSON replaces the stored payload and reads back as null, so the launcher skips
        // routing.
        Utility.setNotificationData(context, "{not json");
        assertNull(Utility.getNotificationData(context));
    }

    @Test
    public void notificationFlagsAreIndependent() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are two separately stored flags with similar names; setting either one leaves the
        // other false.
        Utility.setFromNotification(activity, true);
        assertTrue(Utility.getFromNotification(activity));
        assertFalse(Utility.getIsFromnotification(activity));

        Utility.setFromNotification(activity, false);
        Utility.setIsFromnotification(activity, true);
        assertTrue(Utility.getIsFromnotification(activity));
        assertFalse(Utility.getFromNotification(activity));
    }

    @Test
    public void deviceToken() {
        // The token defaults to "0", a stored null reads back as empty, and a null context returns
        // empty.
        assertEquals("0", Utility.getFCMRegId(context));
        Utility.setFCMRegId(context, null);
        assertEquals("", Utility.getFCMRegId(context));
        Utility.setFCMRegId(context, "token");
        assertEquals("token", Utility.getFCMRegId(context));
        assertEquals("", Utility.getFCMRegId(null));
    }

    @Test
    public void storedSettingsDefaults() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Defaults differ by setting and by whether a context is given. The open count is -1
        // either way, while the open date is "0" with a context and empty without one.
        assertEquals(-1, Utility.getTotalOpenApp(context));
        assertEquals(-1, Utility.getTotalOpenApp(null));
        assertEquals("0", Utility.getAppOpenDate(context));
        assertEquals("", Utility.getAppOpenDate(null));
        // App version, any generic key and earning points all default to empty.
        assertEquals("", Utility.getAppVersion(context));
        assertEquals("", Utility.getAsync(context, "Any"));
        assertEquals("", Utility.getAsync(null, "Any"));
        assertEquals("", Utility.getEarningPoint(activity));
        // Storing null for the date reads back empty, not the "0" default.
        Utility.setAppOpenDate(context, null);
        assertEquals("", Utility.getAppOpenDate(context));
    }

    @Test
    public void storedSettingsComeBackUnderTheirOwnKeys() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All values are written before any is read, so two accessors sharing a key would show up
        // as one value overwriting another.
        Utility.setTotalOpenApp(context, 5);
        Utility.setAppVersion(context, "v");
        Utility.setAdID(context, "ad");
        Utility.setAppOpenDate(context, "2026-12-16");
        Utility.setEarningPoint(activity, "earn");
        Utility.setCountry(activity, "country");
        Utility.setHomePopID(activity, "pop");
        Utility.setLoginBonusDate(activity, "bonus");
        Utility.setIMEI(activity, "imei");
        Utility.setReferCode(activity, "code");
        Utility.setIsSkip(activity, "skip");
        Utility.setReferName(activity, "name");
        // The generic pair takes its key from the caller.
        Utility.setAsync(context, "Custom", "async");

        assertEquals(5, Utility.getTotalOpenApp(context));
        assertEquals("v", Utility.getAppVersion(context));
        assertEquals("ad", Utility.getAdID(context));
        assertEquals("2026-12-16", Utility.getAppOpenDate(context));
        assertEquals("earn", Utility.getEarningPoint(activity));
        assertEquals("country", Utility.getCountry(activity));
        assertEquals("pop", Utility.getHomePopID(activity));
        assertEquals("bonus", Utility.getLoginBonusDate(activity));
        assertEquals("imei", Utility.getIMEI(activity));
        assertEquals("code", Utility.getReferCode(activity));
        assertEquals("skip", Utility.getIsSkip(activity));
        assertEquals("name", Utility.getReferName(activity));
        assertEquals("async", Utility.getAsync(context, "Custom"));
    }
}
