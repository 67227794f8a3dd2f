/*
 * Lists app entries in a single-column grid. When online, onCreate shows any entries already in
 * AppConfig.moreApps at once and then asks AppListLoader for a fresh list; offline it does
 * neither, leaving the list empty. onAppsLoaded stores results with fromServer false in moreApps
 * and shows a copy, and stores server results in exitApps without showing them.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.splashexit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;

import data.AppInfo;
import loader.AppListLoader;
import adapter.MoreAppsAdapter;
import util.AppConfig;
import util.CryptoUtils;

import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatActivity implements AppListLoader.AppListCallback {

    private MoreAppsAdapter moreAppsAdapter;
    private AppListLoader appListLoader;
    private RecyclerView appRecyclerView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_activity_more_apps);

        appRecyclerView = findViewById(R.id.rvApplist);
        appRecyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        appRecyclerView.setLayoutManager(layoutManager);
        appListLoader = new AppListLoader();

        boolean hasInternet = AppConfig.isOnline(this);

        if (hasInternet) {
            if (AppConfig.moreApps.size() > 0) {
                // A copy is passed, so the adapter does not hold the shared moreApps list itself.
                ArrayList<AppInfo> appInfoList = new ArrayList<>();
                appInfoList.addAll(AppConfig.moreApps);
                showApps(appInfoList);
            }

            loadApps();
        }
    }

    private void showApps(ArrayList<AppInfo> appInfoList) {
        appRecyclerView.setVisibility(View.VISIBLE);

        // Builds a new adapter on each call, replacing the previous one rather than updating it.
        moreAppsAdapter = new MoreAppsAdapter(this, appInfoList);
        appRecyclerView.setAdapter(moreAppsAdapter);
    }

    private void loadApps() {
        appListLoader.load(this, CryptoUtils.decrypt("9A2F21B1AC71A53C5919596E1269E150868DA414E73C51150359037CE1256ADD"), false);
    }


    @Override
    public void onAppsLoaded(ArrayList<AppInfo> appInfoList, boolean fromServer) {
        if (!fromServer) {
            // Null and empty both become an empty list, so moreApps is not null after this
            // callback, and the screen shows an empty list.
            if (appInfoList == null || appInfoList.size() <= 0) {
                AppConfig.moreApps = new ArrayList<>();
            } else {
                AppConfig.moreApps = appInfoList;
            }

            ArrayList<AppInfo> appInfoListCopy = new ArrayList<>();
            appInfoListCopy.addAll(AppConfig.moreApps);

            showApps(appInfoListCopy);
        } else {
            if (appInfoList == null || appInfoList.size() <= 0) {
                AppConfig.exitApps = new ArrayList<>();
            } else {
                AppConfig.exitApps = appInfoList;
            }
        }
    }
}
