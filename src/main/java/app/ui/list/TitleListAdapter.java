package app.ui.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;

import java.util.ArrayList;

/**
 * Each row shows two text lines, taken from two parallel lists at the same position.
 */
public class TitleListAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> descriptions = new ArrayList<>();

    /**
     * Both lists are copied. The row count comes from the descriptions list passed to super, so
     * titles needs at least that many entries or getView throws.
     */
    public TitleListAdapter(Activity activity, ArrayList<String> descriptions, ArrayList<String> titles) {
        super(activity, R.layout.layout_list_item, descriptions);
        this.activity = activity;
        this.descriptions = new ArrayList<String>(descriptions);
        this.titles = new ArrayList<String>(titles);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.layout_list_item, null, true);
        TextView descriptionView = rowView.findViewById(R.id.title);
        TextView titleView = rowView.findViewById(R.id.firsttitle);
        // Concatenation turns a null description into the text "null" before trimming.
        descriptionView.setText(("" + descriptions.get(position)).trim());
        titleView.setText(titles.get(position));
        return rowView;

    }

}
