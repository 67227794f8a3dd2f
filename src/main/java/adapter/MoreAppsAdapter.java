package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;

import data.AppInfo;

import java.util.ArrayList;

/**
 * One row per app, showing its name. A tap opens the app's store page.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

    private final Context context;
    /**
     * Not final so that setApps can replace it. It must be non-null, because both getItemCount and
     * onBindViewHolder dereference it.
     */
    private ArrayList<AppInfo> apps;

    public MoreAppsAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    public void setApps(ArrayList<AppInfo> apps) {
        this.apps = apps;
        // Triggers a full refresh because the old and new lists are never compared, so any
        // position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppInfo app = apps.get(position);
        holder.appName.setText(app.getAppName());
        // A fresh listener is set on every bind, so a recycled row opens the app it now shows
        // rather than the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + app.getPackageName())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {

        final TextView appName;

        AppViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per row here, not on every bind.
            appName = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
