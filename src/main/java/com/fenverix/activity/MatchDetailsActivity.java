/*
 * Displays the match ID and both team names from the launching intent's extras as three lines in
 * one TextView that fills the screen. Any missing extra is concatenated as the text null.
 */
package com.fenverix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the match that Utility.Redirect opens, from the extras it puts.
 */
public class MatchDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        TextView details = new TextView(this);
        details.setText(intent.getStringExtra("matchID") + "\n"
                + intent.getStringExtra("team1Name") + "\n"
                + intent.getStringExtra("team2Name"));
        setContentView(details);
    }
}
