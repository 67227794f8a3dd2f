/*
 * Shows the thank-you layout and sets RESULT_OK in onCreate, so that result is already in place
 * whenever and however this screen is closed.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;

/**
 * Last screen: a thank-you text. Its result is RESULT_OK, which ExitActivity waits for.
 */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        setResult(RESULT_OK);
    }
}
