/*
 * Fetches one tournament's points table in XML and shows the first table's title and rows.
 * onCreate sets up the views and toolbar, then reads the tournament id from the extras and loads
 * only when the id is present. PointsCallback dismisses the dialog and fills the title and the
 * list.
 */
package com.pelrorex.guru.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.PointsTableAdapter;
import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.net.HttpRequest;
import com.pelrorex.guru.network.ApiClient;
import com.pelrorex.guru.network.ErrorHandler;
import com.pelrorex.guru.network.FeedService;
import com.pelrorex.guru.pointstable.PointsRoot;
import com.pelrorex.guru.pointstable.PointsTable;
import com.pelrorex.guru.utility.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one tournament's points table, read as XML. The tournament id comes from the launching
 * intent's extras.
 */
public class SeriesPointsActivity extends BaseActivity implements Refreshable {
    TextView titleView;
    RecyclerView recyclerView;
    /**
     * Null until onCreate finds it in the extras; both the first load and refresh read it.
     */
    private String tournamentId;

    private void loadPointsTable() {
        progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.loading_please_wait));

        FeedService apiService =
                ApiClient.getXmlRetrofit().create(FeedService.class);

        HttpRequest request = new HttpRequest();
        request.method = "GET";
        request.url = "http://www.totalcricinfo.com/cricket/getFeed";
        request.addParam("key", "YOUR_API_KEY");
        request.addParam("format", "xml");
        request.addParam("type", "pointstable");
        request.addParam("tournamentid", tournamentId);

        apiService.getPointsTable(DialogUtils.buildUrl(request)).enqueue(new PointsCallback());
    }

    @Override
    public final void refresh() {
        loadPointsTable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_points);

        // The title view sits outside the list and is set from the table's own title.
        titleView = findViewById(R.id.titleTV);
        recyclerView = findViewById(R.id.pointsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Points Table");

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        // Without extras or an id, nothing is requested and the progress dialog never opens.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tournamentId = bundle.getString(getString(R.string.bundle_tournament_id));
            if (tournamentId != null) {
                loadPointsTable();
            }
        }
    }

    /**
     * Shows the first table's title and its rows.
     */
    final class PointsCallback implements Callback<PointsRoot> {

        @Override
        public final void onResponse(Call<PointsRoot> call, Response<PointsRoot> result) {
            dismissProgressDialog();
            // All four checks must pass; an empty table list leaves the title and rows as they
            // were.
            if (result.isSuccessful() && result.body() != null && result.body().tables != null && !result.body().tables.isEmpty()) {
                // Only the first table is used; any further ones in the reply are ignored.
                PointsTable table = result.body().tables.get(0);
                titleView.setText(table.title);
                recyclerView.setAdapter(new PointsTableAdapter(SeriesPointsActivity.this, table.rows));
            }
        }

        @Override
        public final void onFailure(Call<PointsRoot> call, Throwable th) {
            // Dismissed before the error handling runs, so the dialog never stays open behind it.
            dismissProgressDialog();
            ErrorHandler.handleError(SeriesPointsActivity.this, SeriesPointsActivity.this, th);
        }
    }
}
