/*
 * Forwards every broadcast it receives to the ExitActivity it was built with, by calling
 * checkConnectionAndLoad. The intent's contents are ignored, so both going online and going
 * offline trigger a reload.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity.ExitActivity;

/**
 * Registered by ExitActivity for connectivity changes: each one makes the screen load its apps.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final ExitActivity activity;

    public ConnectivityReceiver(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.checkConnectionAndLoad();
    }
}
