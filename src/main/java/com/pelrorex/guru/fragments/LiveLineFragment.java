package com.pelrorex.guru.fragments;

import android.app.ProgressDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LiveLineFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    View rootView;
    ArrayList<Match> matches = new ArrayList<>();
    LiveMatchAdapter adapter;

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_live_line_matches_list, container, false);

        progressDialog = new ProgressDialog(m());
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rec_live_line_match_list);
        recyclerView.setLayoutManager(new LinearLayoutManager());
        String Url = m().getResources().getString(R.string.Base_Url)+"LiveLine/";
        progressDialog.show();

        StringRequest jsonObjReq = new StringRequest(Url,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object o) {
                        // The screen was left while the request ran
                        if (m() == null) return;
                        String response = (String) o;
                        try {

                            if (response != null) {
                                org.a.a_2 jsonArray = new org.a.a_2(response);
                                if (jsonArray.a.size() > 0) {
                                    matches.clear();
                                    for (int i = 0; i < jsonArray.a.size(); i++) {
                                        org.a.c_2 jsonObject = jsonArray.b(i);
                                        String venue = jsonObject.g("venue");
                                        String teamAImage = jsonObject.g("TeamAImage");
                                        String title = jsonObject.g("Title");
                                        Integer isfinished = jsonObject.d("isfinished");
                                        String teamB = jsonObject.g("TeamB");
                                        String matchTime = jsonObject.g("Matchtime");
                                        Integer ispriority = jsonObject.d("ispriority");
                                        String teamA = jsonObject.g("TeamA");
                                        String imgUrl = jsonObject.g("ImgeURL");
                                        Integer seriesId = jsonObject.d("seriesid");
                                        String result= jsonObject.g("Result");
                                        String matchDate = jsonObject.g("MatchDate");
                                        String matchType = jsonObject.g("MatchType");
                                        Integer matchId = jsonObject.d("MatchId");
                                        String teamBImg = jsonObject.g("TeamBImage");
                                        Match match=new Match(venue,teamAImage,title,isfinished,teamB,matchTime,ispriority,teamA,imgUrl,seriesId,result,matchDate,matchType,matchId,teamBImg);
                                        matches.add(match);
                                    }
                                    adapter = new LiveMatchAdapter(m(), matches);
                                    recyclerView.setAdapter(adapter);
                                    adapter.a.b();
                                }

                                else{
                                    Toast.makeText(m(), "No Data Found", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (org.a.b_2 e) {
                            e.printStackTrace();
                            Toast.makeText(m(), "Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                if (m() == null) return;
                Toast.makeText(m(), "Please Try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        App app = App.getInstance();
        String tag_json_obj = "json_obj_req";
        jsonObjReq.setTag(TextUtils.isEmpty(tag_json_obj) ? App.TAG : tag_json_obj);
        if (app.requestQueue == null) {
            app.requestQueue = Volley.newRequestQueue(app.getApplicationContext());
        }
        app.requestQueue.add(jsonObjReq);

        return rootView;
    }
}
