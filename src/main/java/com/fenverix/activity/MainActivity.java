package com.fenverix.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fenverix.model.CategoryModel;
import com.fenverix.util.Utility;

/**
 * The launcher. When it is opened from a notification, it clears the flag and routes on the stored
 * notification data.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utility.getFromNotification(this)) {
            Utility.setFromNotification(this, false);
            CategoryModel model = Utility.getNotificationData(this);
            if (model != null) {
                Utility.Redirect(this, model);
            }
        }
    }
}
