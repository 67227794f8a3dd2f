/*
 * Exit screen that shows a three-column grid of app entries and, on back, opens ThankYouActivity,
 * finishing with RESULT_OK when that screen returns it. Entries come from AppListLoader through
 * onAppsLoaded, where only server results (fromServer true) are stored in AppConfig.exitApps and
 * shown. checkConnectionAndLoad picks between showing the cached exitApps plus a fresh server
 * request when online, and rebuilding the grid from the JSON saved under "exit_json" when offline.
 * A ConnectivityReceiver is registered only between onResume and onPause.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;

import adapter.ExitAppAdapter;
import data.AppInfo;
import loader.AppListLoader;
import util.AppConfig;
import util.CryptoUtils;
import receiver.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity implements AppListLoader.AppListCallback {

    private AppListLoader appLoader;
    private RecyclerView appListView;
    private ExitAppAdapter appAdapter;
    private GridLayoutManager gridLayoutManager;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Creates the adapter and attaches the grid layout manager on the first call only. Later calls
     * push the new list into the existing adapter, so gridLayoutManager must already exist, which
     * onCreate ensures.
     */
    private void showApps(ArrayList<AppInfo> apps) {
        if (appAdapter == null) {
            appAdapter = new ExitAppAdapter(this, apps);
            appListView.setLayoutManager(gridLayoutManager);
            appListView.setAdapter(appAdapter);
        } else {
            appAdapter.setApps(apps);
        }
    }

    /**
     * Chooses one of two decrypted values as the url based on fromServer, and passes the flag on
     * so onAppsLoaded can tell which kind of request answered.
     */
    private void requestApps(boolean fromServer) {
        String url = fromServer ? CryptoUtils.decrypt("9A2F21B1AC71A53C5919596E1269E150AB8646B2FCE954F9A6CCC8C4F1D39309") :
                CryptoUtils.decrypt("9A2F21B1AC71A53C5919596E1269E150868DA414E73C51150359037CE1256ADD");
        appLoader.load(this, url, fromServer);
    }

    private void bindViews() {
        appListView = findViewById(R.id.rvAppList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_exit);
        appLoader = new AppListLoader();
        bindViews();
        // Three columns, vertical. It is created here because showApps attaches it on the first
        // load.
        gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> appInfoList, boolean fromServer) {
        // Callbacks with fromServer false are ignored on this screen. A null server list is
        // replaced by an empty one, so exitApps is not null after this assignment.
        if (fromServer) {
            AppConfig.exitApps = appInfoList == null ? new ArrayList<>() : appInfoList;
            showApps(AppConfig.exitApps);
        }
    }

    /**
     * Offline path: reads the last saved response, and updates acLink and privacyLink only when
     * those fields are present and non-empty. A missing or non-array "data" throws JSONException,
     * which leaves exitApps and the grid unchanged. An empty saved string skips everything.
     */
    private void loadCachedApps() {
        String cachedResponse = AppConfig.getSavedString(this, "exit_json");
        if (!TextUtils.isEmpty(cachedResponse)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedResponse);
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    AppConfig.acLink = jsonObject.optString("ac_link");
                }
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    AppConfig.privacyLink = jsonObject.optString("privacy_link");
                }

                JSONArray appsJsonArray = jsonObject.getJSONArray("data");
                ArrayList<AppInfo> fetchedApps;
                // An empty array skips parsing and stores an empty list, so the grid still gets an
                // adapter with no rows.
                if (appsJsonArray.length() != 0) {
                    fetchedApps = appLoader.parseApps(appsJsonArray);
                    AppConfig.exitApps = fetchedApps;
                } else {
                    fetchedApps = new ArrayList<>();
                    AppConfig.exitApps = fetchedApps;
                }
                showApps(fetchedApps);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    public void checkConnectionAndLoad() {
        boolean hasInternet = AppConfig.isOnline(this);
        
        if (!hasInternet) {
            loadCachedApps();
        } else {
            // The cached entries appear at once. The server request that follows replaces them
            // when its callback arrives.
            if (AppConfig.exitApps.size() > 0) {
                showApps(AppConfig.exitApps);
            }
            requestApps(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by onBackPressed. Only an OK result from ThankYouActivity
        // closes this screen and passes RESULT_OK up to the caller.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close this screen itself. Closing waits for the result handled in
        // onActivityResult.
        Intent intent = new Intent(this, ThankYouActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver on each resume pairs with the unregister in onPause, keeping registration
        // and unregistration balanced.
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
