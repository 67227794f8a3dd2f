/*
 * Acts as a small hub. Two buttons each push another screen on top and leave this one in the back
 * stack, while back replaces this screen with ExitActivity.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;
import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.activity.ItemListActivity;

/**
 * Second splash screen: "Start" opens the guide list, "More Apps" the app list, and back moves on
 * to the exit screen.
 */
public class SecondSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_splash);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so pressing back on the guide list returns to
                // it.
                startActivity(new Intent(SecondSplashActivity.this, ItemListActivity.class));
            }
        });
        findViewById(R.id.btn_more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondSplashActivity.this, MoreAppsActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // ExitActivity is started and then this screen finishes, so back from the exit screen
        // cannot return here. super.onBackPressed is not called, which replaces the default back
        // handling.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
