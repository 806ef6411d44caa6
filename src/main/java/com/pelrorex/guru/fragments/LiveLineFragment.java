/*
 * Loads the live match list from the Base_Url string resource plus "LiveLine/" with Volley and
 * shows it in a RecyclerView. onCreateView shows a blocking spinner, queues a GET on the request
 * queue held by App and returns at once. The response listener parses a JSON array into Match
 * objects and attaches a new LiveMatchAdapter, while the error listener only shows a toast; both
 * dismiss the spinner.
 */
package com.pelrorex.guru.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.LiveMatchAdapter;
import com.pelrorex.guru.model.Match;
import com.pelrorex.guru.utility.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LiveLineFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    View rootView;
    /**
     * Kept across view recreation; the response handler clears it only when a non-empty array
     * arrives, so an empty reply leaves earlier matches in memory.
     */
    ArrayList<Match> matches = new ArrayList<>();
    LiveMatchAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_line_matches_list, container, false);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot close the spinner; it stays up until one of the two
        // listeners dismisses it.
        progressDialog.setCancelable(false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_live_line_match_list);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        String Url = getContext().getResources().getString(R.string.Base_Url)+"LiveLine/";
        progressDialog.show();

        StringRequest jsonObjReq = new StringRequest(Url,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object o) {
                        // The screen was left while the request ran
                        if (getContext() == null) return;
                        // The listener is untyped, so the body arrives as Object and is cast back
                        // to the String that StringRequest delivers.
                        String response = (String) o;
                        try {

                            if (response != null) {
                                JSONArray jsonArray = new JSONArray(response);
                                if (jsonArray.length() > 0) {
                                    // Cleared before refilling so a repeated load replaces rather
                                    // than appends. Each getString or getInt throws JSONException
                                    // on a missing or mistyped key, which aborts the loop with the
                                    // list partly filled and the adapter untouched.
                                    matches.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String venue = jsonObject.getString("venue");
                                        String teamAImage = jsonObject.getString("TeamAImage");
                                        String title = jsonObject.getString("Title");
                                        Integer isfinished = jsonObject.getInt("isfinished");
                                        String teamB = jsonObject.getString("TeamB");
                                        String matchTime = jsonObject.getString("Matchtime");
                                        Integer ispriority = jsonObject.getInt("ispriority");
                                        String teamA = jsonObject.getString("TeamA");
                                        String imgUrl = jsonObject.getString("ImgeURL");
                                        Integer seriesId = jsonObject.getInt("seriesid");
                                        String result= jsonObject.getString("Result");
                                        String matchDate = jsonObject.getString("MatchDate");
                                        String matchType = jsonObject.getString("MatchType");
                                        Integer matchId = jsonObject.getInt("MatchId");
                                        String teamBImg = jsonObject.getString("TeamBImage");
                                        Match match=new Match(venue,teamAImage,title,isfinished,teamB,matchTime,ispriority,teamA,imgUrl,seriesId,result,matchDate,matchType,matchId,teamBImg);
                                        matches.add(match);
                                    }
                                    // A new adapter over the same matches list is attached on each
                                    // successful load.
                                    adapter = new LiveMatchAdapter(getContext(), matches);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }

                                else{
                                    Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                        // Reached after success, an empty array, a null body or a parse error, so
                        // the spinner is dismissed whenever the listener gets past the context
                        // check.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Only sets the Content-Type request header; this GET sends no body.
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        App app = App.getInstance();
        String tag_json_obj = "json_obj_req";
        // The literal is non-empty, so the request is always tagged json_obj_req, which lets it be
        // cancelled later with cancelAll on that tag.
        jsonObjReq.setTag(TextUtils.isEmpty(tag_json_obj) ? App.TAG : tag_json_obj);
        // The queue lives on the App singleton and is created lazily on first use from the
        // application context, so it outlives this fragment.
        if (app.requestQueue == null) {
            app.requestQueue = Volley.newRequestQueue(app.getApplicationContext());
        }
        app.requestQueue.add(jsonObjReq);

        return rootView;
    }
}
