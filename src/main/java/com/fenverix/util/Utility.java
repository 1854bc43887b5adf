/*
 * Static helpers for an Android app: small key-value persistence, network and install checks,
 * modal dialogs, text and time formatting, and routing from a notification payload to a screen.
 * Most setter and getter pairs keep each value in its own private SharedPreferences file whose
 * name equals the key. The notification payload and the "isfrom" flag live in the default
 * preferences instead. setNotificationData writes the payload as a JSON string,
 * getNotificationData reads it back into a CategoryModel, and that model can be handed to
 * Redirect, which chooses a screen from its screen number. The three notify dialogs share one
 * layout and one width step and differ only in what their button does.
 */
package com.fenverix.util;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenverix.R;
import com.fenverix.activity.MatchDetailsActivity;
import com.fenverix.activity.WebActivity;
import com.fenverix.model.CategoryModel;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class Utility {
    private static String PREFNAME = "FenveRix";
    /**
     * The whole input must be one or more word characters, an @, then one or more word characters.
     * For example "abc_1@bank" matches, while "a.b@bank" and "abc@" do not.
     */
    private static final Pattern sPattern
            = Pattern.compile(
            "^\\w+@\\w+$");
    private static ProgressDialog progressDialog;

    /**
     * Returns false on a null activity, a missing ConnectivityManager, or no active network.
     * Returns true only when the active network reports both available and connected.
     */
    public static boolean checkInternetConnection(Activity activity) {
        boolean isnet = false;
        if (activity != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // getActiveNetworkInfo is called three times, so each check reads the network
                // state again rather than one snapshot.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {

                    isnet = true;
                }
            }
        }

        return isnet;
    }


    /**
     * Kept in the "DEVICETOKEN" file. getFCMRegId reads it back with a default of "0" when nothing
     * was ever stored.
     */
    public static void setFCMRegId(Context activity, String fcmRegId) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("DEVICETOKEN", MODE_PRIVATE).edit();

        // A null id is stored as "", so after this call getFCMRegId returns "" rather than its
        // unset default "0".
        if (fcmRegId != null) {
            editor.putString("FCMregId", fcmRegId);

        } else {
            editor.putString("FCMregId", "");
        }

        editor.apply();
    }

    /**
     * The raw payload goes into the default preferences under "NDATA", where getNotificationData
     * expects JSON that Gson can map onto CategoryModel.
     */
    public static void setNotificationData(Context activity, String data) {

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(activity);

        SharedPreferences.Editor preferencesEditor = preferences.edit();

        preferencesEditor.putString("NDATA", data);
        // commit writes synchronously, so the payload is on disk before this method returns,
        // unlike the apply calls used by most other setters.
        preferencesEditor.commit();

    }

    /**
     * The uri argument is used as a package name. getPackageInfo throws NameNotFoundException when
     * no package of that name is visible, and that exception is the only path to false.
     */
    public static boolean AppInstalledOrNot(Activity activity, String uri) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns null when nothing usable is stored. Gson returns null for the empty default, and a
     * malformed string throws inside the try, leaving model at null, so callers must check before
     * passing the result to Redirect.
     */
    public static CategoryModel getNotificationData(Context activity) {


        CategoryModel model = null;
        try {
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(activity);

            String data = preferences.getString("NDATA", "");

            Gson gson = new Gson();
            model = gson.fromJson(data, CategoryModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * This flag is separate from setFromNotification. It uses its own "IsFromnotification" file,
     * while the other flag uses the "isfrom" key in the default preferences, so setting one does
     * not change the other.
     */
    public static void setIsFromnotification(Activity activity, boolean isAdded) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("IsFromnotification", MODE_PRIVATE).edit();
        editor.putBoolean("IsFromnotification", isAdded);
        // Written with a synchronous commit, so a read right after this call sees the new value.
        editor.commit();

    }

    /**
     * Defaults to false when the flag was never written.
     */
    public static boolean getIsFromnotification(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("IsFromnotification", MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getBoolean("IsFromnotification", false);

        }

        return false;

    }

    /**
     * Two different fallbacks: "0" when the context exists but no id was stored, "" when the
     * context is null.
     */
    public static String getFCMRegId(Context activity) {
        if (activity != null) {
            SharedPreferences prefs = activity.getSharedPreferences("DEVICETOKEN", MODE_PRIVATE);
            if (prefs != null) {
                return prefs.getString("FCMregId", "0");
            }
        }

        return "";
    }

    public static void setTotalOpenApp(Context activity, int totalOpen) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("TotalOpenApp", MODE_PRIVATE).edit();
        editor.putInt("TotalOpenApp", totalOpen);
        editor.apply();

    }

    /**
     * Returns -1 both when the count was never stored and when the context is null, so -1 means no
     * count yet rather than a real value.
     */
    public static int getTotalOpenApp(Context activity) {
        if (activity != null) {
            SharedPreferences prefs = activity.getSharedPreferences("TotalOpenApp", MODE_PRIVATE);

            if (prefs != null) {
                return prefs.getInt("TotalOpenApp", -1);
            }
        }

        return -1;
    }

    public static void setAppVersion(Context activity, String version) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("AppVersion", MODE_PRIVATE).edit();
        editor.putString("AppVersion", version);
        editor.apply();

    }

    public static String getAppVersion(Context activity) {
        if (activity != null) {
            SharedPreferences prefs = activity.getSharedPreferences("AppVersion", MODE_PRIVATE);

            if (prefs != null) {
                return prefs.getString("AppVersion", "");
            }
        }

        return "";
    }

    public static void setAdID(Context activity, String adID) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("AdID", MODE_PRIVATE).edit();
        editor.putString("AdID", adID);
        editor.apply();

    }

    public static String getAdID(Context activity) {
        if (activity != null) {
            SharedPreferences prefs = activity.getSharedPreferences("AdID", MODE_PRIVATE);

            if (prefs != null) {
                return prefs.getString("AdID", "");
            }
        }

        return "";
    }

    public static void setAppOpenDate(Context activity, String appOpenDate) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("AppOpenDate", MODE_PRIVATE).edit();

        if (appOpenDate != null) {
            editor.putString("AppOpenDate", appOpenDate);
        } else {
            editor.putString("AppOpenDate", "");
        }
        editor.apply();
    }

    /**
     * Like getFCMRegId, this returns "0" when the value was never stored and "" only for a null
     * context.
     */
    public static String getAppOpenDate(Context activity) {
        if (activity != null) {
            SharedPreferences prefs = activity.getSharedPreferences("AppOpenDate", MODE_PRIVATE);
            if (prefs != null) {
                return prefs.getString("AppOpenDate", "0");

            }

        }

        return "";
    }

    // Disables the view and re-enables it on the UI thread after two seconds.
    public static void setEnableDiseble(Activity activity, View v) {
        v.setEnabled(false);
        Timer buttonTimer = new Timer();
        // TimerTask bodies run on the Timer's own background thread, not the UI thread.
        buttonTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling the one-shot Timer inside its task lets its background thread end; a
                // new Timer is created on every call.
                buttonTimer.cancel();
                // View state may only be changed on the UI thread, so re-enabling is posted back
                // through the activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                });
            }
        }, 2000);
    }

    public static void setEarningPoint(Activity activity, String Amount) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("F11EarningPoint", MODE_PRIVATE).edit();
        editor.putString("F11EarningPoint", Amount);
        editor.apply();
    }

    /**
     * The getters that take an Activity do no null check, so a null activity throws here; each
     * returns "" when the value was never stored.
     */
    public static String getEarningPoint(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("F11EarningPoint", MODE_PRIVATE);
        return prefs.getString("F11EarningPoint", "");

    }

    public static void setCountry(Activity activity, String Country) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Country", MODE_PRIVATE).edit();
        editor.putString("Country", Country);
        editor.apply();
    }

    public static String getCountry(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("Country", MODE_PRIVATE);
        return prefs.getString("Country", "");

    }

    public static void setHomePopID(Activity activity, String homePop) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("HomePopID", MODE_PRIVATE).edit();
        editor.putString("HomePopID", homePop);
        editor.apply();
    }

    public static String getLoginBonusDate(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("LoginBonusDate", MODE_PRIVATE);
        return prefs.getString("LoginBonusDate", "");

    }

    public static void setLoginBonusDate(Activity activity, String date) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("LoginBonusDate", MODE_PRIVATE).edit();
        editor.putString("LoginBonusDate", date);
        editor.apply();
    }

    public static String getHomePopID(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("HomePopID", MODE_PRIVATE);
        return prefs.getString("HomePopID", "");

    }

    public static void setIMEI(Activity activity, String imei) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("F11IMEI", MODE_PRIVATE).edit();
        editor.putString("F11IMEI", imei);
        editor.apply();
    }

    public static String getIMEI(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("F11IMEI", MODE_PRIVATE);
        return prefs.getString("F11IMEI", "");

    }

    public static void setReferCode(Activity activity, String referCode) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("ReferCode", MODE_PRIVATE).edit();
        editor.putString("ReferCode", referCode);
        editor.apply();
    }

    public static String getReferCode(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("ReferCode", MODE_PRIVATE);

        return prefs.getString("ReferCode", "");

    }

    public static void setIsSkip(Activity activity, String isSkip) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("IsSkip", MODE_PRIVATE).edit();
        editor.putString("IsSkip", isSkip);
        editor.apply();
    }

    public static String getIsSkip(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("IsSkip", MODE_PRIVATE);
        return prefs.getString("IsSkip", "");

    }

    public static void setReferName(Activity activity, String referName) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("ReferName", MODE_PRIVATE).edit();
        editor.putString("ReferName", referName);
        editor.apply();
    }

    public static String getReferName(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("ReferName", MODE_PRIVATE);
        return prefs.getString("ReferName", "");

    }

    /**
     * Stored in the default preferences under "isfrom" and read by getFromNotification with a
     * default of false.
     */
    public static void setFromNotification(Context context, boolean isFromNotification) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor preferencesEditor = preferences.edit();

        preferencesEditor.putBoolean("isfrom", isFromNotification);
        preferencesEditor.apply();

    }


    public static Boolean getFromNotification(Context context) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getBoolean("isfrom", false);

    }

    /**
     * Shows a non-cancelable dialog with a title and message from dialogue_notify. Because back
     * and outside taps are ignored, the button is the only way to close it.
     */
    public static void Notify(Activity activity, String msg, String strMessage) {
        if (activity != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_notify);
            dialog.setCancelable(false);

            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            TextView title = dialog.findViewById(R.id.txtTitle);
            title.setText(msg);
            TextView message = dialog.findViewById(R.id.txtMessage);
            message.setText(strMessage);

            // Dismissing is skipped once the activity is finishing, so a dialog that outlives its
            // window is not touched.
            btnSubmit.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            });
            // The dialog width is the display width minus 7 percent, truncated to an int. On a
            // 1080 px display: 1080 - 75.6 = 1004.4, giving 1004 px. Height wraps the content.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current window attributes first keeps the dialog's other settings; only
            // width and height are replaced.
            params.copyFrom(dialog.getWindow().getAttributes());
            double scale = 0.07;
            params.width = (int) (width - (width * scale));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            // Showing a dialog for a finishing activity can fail because its window is going away,
            // so the show is skipped then.
            if (!activity.isFinishing()) {
                dialog.show();
            }


        }
    }

    /**
     * Applies sPattern to the whole input through matches(), not to a substring.
     */
    private static boolean isValidUPI(CharSequence target) {
        return sPattern.matcher(target).matches();
    }

    /**
     * Same dialog as Notify, but the button also finishes the activity. finish runs even when the
     * dismiss is skipped, so closing the dialog always ends the screen.
     */
    public static void NotifyFinish(Activity activity, String msg, String strMessage) {
        if (activity != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_notify);
            dialog.setCancelable(false);

            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            TextView title = dialog.findViewById(R.id.txtTitle);
            title.setText(msg);
            TextView message = dialog.findViewById(R.id.txtMessage);
            message.setText(strMessage);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                    activity.finish();

                }
            });
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            double scale = 0.07;
            params.width = (int) (width - (width * scale));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            // The isShowing check adds a guard against showing this freshly built dialog twice.
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }


        }
    }


    /**
     * Uses the window token of the activity's content root, so the keyboard attached to that
     * window is hidden whichever view holds focus; nothing happens if the content view is absent.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same dialog as Notify, but the button restarts the app from its launch intent.
     */
    public static void NotifyRetry(Activity activity, String msg, String strMessage) {
        if (activity != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_notify);
            dialog.setCancelable(false);

            Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

            TextView title = dialog.findViewById(R.id.txtTitle);
            title.setText(msg);
            TextView message = dialog.findViewById(R.id.txtMessage);
            message.setText(strMessage);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }

                    // The launch intent is the app's own entry activity. CLEAR_TOP removes
                    // activities above an existing instance, and NEW_TASK lets the start run in a
                    // task context.
                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(launchIntent);
                }
            });
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            double scale = 0.07;
            params.width = (int) (width - (width * scale));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            if (!activity.isFinishing()) {
                dialog.show();
            }


        }
    }


    /**
     * Lowercases the whole string, then uppercases the first letter after the start or after
     * whitespace, a period or an apostrophe. For example "hELLO o'neil.jr" becomes "Hello
     * O'Neil.Jr". A null argument throws on toLowerCase.
     */
    public static String capitalizeString(String str) {
        char[] ch = str.toLowerCase().toCharArray();
        boolean found = false;
        for (int i = 0; i < ch.length; i++) {
            // found stays false until a letter is seen, so a leading digit does not use up the
            // capital: "3rd" becomes "3Rd".
            if (!found && Character.isLetter(ch[i])) {
                ch[i] = Character.toUpperCase(ch[i]);
                found = true;
            } else if (Character.isWhitespace(ch[i]) || ch[i] == '.' || ch[i] == '\'') { // You can add other chars here
                found = false;
            }
        }
        return String.valueOf(ch);
    }

    /**
     * Shows the update dialog. forceFullUpdate must be non-null, and only the exact text "1"
     * counts as forced. downloadLink is opened with an ACTION_VIEW intent, so any URI some
     * installed app can handle works.
     */
    public static void UpdateApp(Activity activity, String forceFullUpdate, String downloadLink, String msg) {
        if (activity != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialogue_updateapp);

            Button btnUpdate = dialog.findViewById(R.id.btnUpdate);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);

            TextView message = dialog.findViewById(R.id.txtMessage);
            message.setText(msg);

            View viewDivider = dialog.findViewById(R.id.viewDivider);

            // A forced update leaves only the update button, and the dialog cannot be cancelled.
            if (forceFullUpdate.equals("1")) {
                dialog.setCancelable(false);

                btnUpdate.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnUpdate.setBackgroundResource(R.drawable.btn_bg_diloage);

            } else {

                dialog.setCancelable(true);

                btnUpdate.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
            }

            // For a forced update the dialog is never dismissed, so it stays over the screen after
            // the link opens and the user cannot continue past it.
            btnUpdate.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    if (!forceFullUpdate.equals("1")) {
                        dialog.dismiss();
                    }
                }

                // With no app able to handle the link, startActivity throws
                // ActivityNotFoundException, and a toast is shown instead.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            });

            btnCancel.setOnClickListener(v -> {
                if (!activity.isFinishing()) {
                    dialog.dismiss();
                }
            });
            Display display = activity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            double scale = 0.07;
            params.width = (int) (width - (width * scale));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }


    /**
     * Formats a countdown as minutes and seconds, dropping whole hours. For example 3,723,000 ms,
     * which is 1 h 2 min 3 s, gives "02:03". Zero or negative input gives "Time's up!!".
     */
    public static String MinitTimeRemaining(long millis) {
        if (millis > 0) {
            // The millis are cast to int before the modulo.
            int seconds = (int) (millis / 1000) % 60;
            int minutes = (int) ((millis / (1000 * 60)) % 60);

            return String.format(Locale.getDefault(),
                    "%02d:%02d", minutes, seconds);
        } else {
            return "Time's up!!";
        }
    }

    /**
     * Parses oldTime with the fixed pattern "yyyy-MM-dd HH:mm:ss" in the device's default time
     * zone and returns epoch milliseconds. A parse failure returns 0.
     */
    public static long convertTimeInMillis(String oldFormat, String oldTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH);

        Date startDate = null;
        try {
            startDate = formatter.parse(oldTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return startDate.getTime();
    }

    /**
     * Also treats the literal text "null", with any surrounding whitespace, as empty. For example
     * "  null " returns true, and "   " returns true.
     */
    public static boolean isStringNullOrEmpty(String checkString) {
        return checkString == null || checkString.trim().equals("null") || checkString.trim().length() <= 0;
    }

    /**
     * Opens the screen chosen by the model's screen number. model must be non-null. Any value
     * other than "2", "3" or "4", and a null or empty screen number, opens nothing.
     */
    public static void Redirect(Activity activity, CategoryModel model) {


        if (model.getScreenNo() != null && model.getScreenNo().length() > 0) {
            switch (model.getScreenNo()) {
                // Match details get the match id and empty team names.
                case "2": {
                    Intent in = new Intent(activity, MatchDetailsActivity.class);
                    in.putExtra("matchID", model.getMatchId());
                    in.putExtra("team1Name", "");
                    in.putExtra("team2Name", "");
                    activity.startActivity(in);
                    break;
                }
                // Opens the url inside the app's WebActivity with the model's title.
                case "3": {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("url", model.getUrl());
                    activity.startActivity(intent);
                    break;
                }
                // Hands the url to whatever external app handles it. If none does, the exception
                // is only printed and the user sees nothing.
                case "4": {
                    Uri uri = Uri.parse(model.getUrl());
                    Intent in = new Intent(Intent.ACTION_VIEW, uri);
                    // The external screen opens as a separate document task and is kept off the
                    // back stack, so leaving it does not return to it.
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(in);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    // Stores the value in a preferences file named after the key itself.
    public static void setAsync(Context activity, String key, String value) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(key, MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();

    }

    /**
     * Returns "" both for a missing value and a null context. Because the file and key are both
     * the key string, getAsync(ctx, "AdID") reads the same value as getAdID.
     */
    public static String getAsync(Context activity, String key) {
        if (activity != null) {
            SharedPreferences prefs = activity.getSharedPreferences(key, MODE_PRIVATE);

            if (prefs != null) {
                return prefs.getString(key, "");
            }
        }

        return "";
    }




    /**
     * Shows whole days when at least one day remains, otherwise hours, minutes and seconds. For
     * example 90,061,000 ms gives "01 days left", while 3,723,000 ms gives "01:02:03". Zero or
     * negative input gives "Time's up!!".
     */
    public static String updateTimeRemaining(long millis) {
        if (millis > 0) {
            int seconds = (int) (millis / 1000) % 60;
            int minutes = (int) ((millis / (1000 * 60)) % 60);
            int hours = (int) ((millis / (1000 * 60 * 60)) % 24);
            // day is the whole-day count, which decides between the two formats below.
            int day = (int) ((millis / (1000 * 60 * 60 * 24)));

            if (day > 0)
                return (String.format(Locale.getDefault(), "%02d days left", day));
            else
                return (String.format(Locale.getDefault(),
                        "%02d:%02d:%02d", (hours + (day * 24)), minutes, seconds));
        } else {
            return "Time's up!!";
        }
    }


    /**
     * Instance method, unlike the rest. It parses with the fixed "yyyy-MM-dd HH:mm:ss" pattern,
     * and because date starts as the current time, a parse failure returns now instead of 0.
     */
    public long getMilliFromDate(String oldFormat, String oldDate) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            date = formatter.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Today's date as yyyy-MM-dd in the device's default time zone.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date now = new Date();
        return sdf.format(now);
    }
}
