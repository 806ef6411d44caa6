/*
 * Shows one news article as an activity. The image is loaded with Glide from the "img" extra and
 * the text comes from the "details" extra. A toolbar sits above them, and its back arrow acts like
 * the back button.
 */
package com.pelrorex.guru.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.pelrorex.guru.R;
import com.pelrorex.guru.activities.BaseActivity;

/**
 * An Activity despite its name (NewsAdapter starts it with an Intent): the article's image and
 * details from the extras "img" and "details".
 */
public class NewsDetailsFragment extends BaseActivity {
    ImageView newsImage;
    TextView detailsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        newsImage = (ImageView) findViewById(R.id.news_img);
        detailsText = (TextView) findViewById(R.id.description);

        Bundle extras = getIntent().getExtras();
        // Without extras the image and text stay as the layout defines them; the toolbar is set up
        // either way.
        if (extras != null) {
            // Glide loads asynchronously, and the request is bound to this activity's lifecycle.
            Glide.with(this).load(extras.getString("img")).into(newsImage);
            detailsText.setText(extras.getString("details"));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("News Details");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
