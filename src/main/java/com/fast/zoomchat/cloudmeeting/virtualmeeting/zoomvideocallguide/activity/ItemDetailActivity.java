/*
 * Shows one guide topic by copying the title and description string extras of its starting intent
 * into two TextViews, once, in onCreate.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide.R;

/**
 * Shows one guide topic: the "title" and "description" extras that ItemListActivity sends.
 */
public class ItemDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById calls below would find nothing. A
        // missing extra yields null, which setText shows as empty text.
        setContentView(R.layout.activity_item_detail);
        ((TextView) findViewById(R.id.detail_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.detail_description)).setText(getIntent().getStringExtra("description"));
    }
}
