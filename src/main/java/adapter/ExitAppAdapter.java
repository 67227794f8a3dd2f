/*
 * Adds nothing to MoreAppsAdapter. The constructor passes the context and list straight up, so
 * rows, item count and taps all behave exactly as in the parent.
 */
package adapter;

import android.content.Context;

import data.AppInfo;

import java.util.ArrayList;

/**
 * The exit screen's grid of apps: the same rows and taps as MoreAppsAdapter.
 */
public class ExitAppAdapter extends MoreAppsAdapter {

    public ExitAppAdapter(Context context, ArrayList<AppInfo> apps) {
        super(context, apps);
    }
}
