/*
 * Binds two NewsArticle items in a plain Activity's RecyclerView through NewsAdapter. It checks
 * that view type 1 gives a news cell and view type 2 an ad row. For the cell it checks the HTML
 * headline, today's date and an image that loads in the background. Clicking the cell must start
 * NewsDetailsFragment, which is then built from that intent as an activity to check its text and
 * image.
 */
package com.pelrorex.guru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelrorex.guru.adapters.NewsAdapter;
import com.pelrorex.guru.fragments.NewsDetailsFragment;
import com.pelrorex.guru.model.NewsArticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** The news cells of NewsAdapter and the details screen a cell opens. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    static boolean loaded(ImageView image) {
        // Counts an image as loaded only once its drawable is a bitmap, so an empty view or one
        // with a different drawable still counts as waiting.
        return image.getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void newsCellAndAdRowThenDetailsScreen() {
        Waits.feed();
        ArrayList<NewsArticle> items = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            NewsArticle article = new NewsArticle();
            // Type 1 becomes a news cell and type 2 an ad row, although both items carry the same
            // content.
            article.viewType = type;
            article.headline = "<b>Kohli</b> leads the chase";
            article.imageUrl = "http://www.totalcricinfo.com/images/teams/ind.png";
            article.details = "India need 136 runs.";
            items.add(article);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        new NewsAdapter(host, items);
        NewsAdapter adapter = new NewsAdapter(host, items);
        list.setAdapter(adapter);
        assertEquals(2, adapter.getItemCount());

        View cell = list.getChildAt(0);
        TextView headline = cell.findViewById(R.id.hline);
        assertEquals("Kohli leads the chase", headline.getText().toString());
        // The bold tags are dropped from the text but leave a StyleSpan over the first five
        // characters.
        assertEquals(1, ((Spanned) headline.getText()).getSpans(0, 5, StyleSpan.class).length);
        // The date shown is today's, formatted with the default time zone.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
                ((TextView) cell.findViewById(R.id.news_date)).getText().toString());
        ImageView image = cell.findViewById(R.id.news_img);
        Waits.until(() -> loaded(image));
        assertTrue(list.getChildAt(1).findViewById(R.id.adView) instanceof AdView);
        // The ad row has no headline view, so it does not reuse the news cell layout.
        assertNull(list.getChildAt(1).findViewById(R.id.hline));

        cell.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailsFragment.class.getName(), intent.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(NewsDetailsFragment.class, intent).setup().get();
        // The details screen shows the article's details text, so the article travels inside the
        // click's intent.
        assertEquals("India need 136 runs.", ((TextView) details.findViewById(R.id.description)).getText().toString());
        ImageView detailsImage = details.findViewById(R.id.news_img);
        Waits.until(() -> loaded(detailsImage));
    }
}
