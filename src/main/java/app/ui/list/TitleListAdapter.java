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
    private ArrayList<String> firstTitles = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Both lists are copied. The row count comes from the titles list passed to super, so
     * firstTitles needs at least that many entries or getView throws.
     */
    public TitleListAdapter(Activity activity, ArrayList<String> titles, ArrayList<String> firstTitles) {
        super(activity, R.layout.layout_list_item, titles);
        this.activity = activity;
        this.titles = new ArrayList<String>(titles);
        this.firstTitles = new ArrayList<String>(firstTitles);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.layout_list_item, null, true);
        TextView title = (TextView) rowView.findViewById(R.id.title);
        TextView firsttitle = (TextView) rowView.findViewById(R.id.firsttitle);
        // Concatenation turns a null title into the text "null" before trimming.
        title.setText(("" + titles.get(position)).trim());
        firsttitle.setText(firstTitles.get(position));
        return rowView;

    }

}
