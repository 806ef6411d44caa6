/*
 * Shows the splash layout and, when a network is connected, sends a request for upcoming matches.
 * After delayMillis (1000 ms) it opens HomeActivity and finishes, so Back does not return to the
 * splash. The request and the timer are independent: the response is discarded, and any exception
 * during setup is swallowed, so the move to HomeActivity happens in every case.
 */
package com.pelrorex.cricfever.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.pelrorex.cricfever.model.response.MatchesResponse;
import com.pelrorex.cricfever.network.ApiService;
import com.pelrorex.cricfever.utility.BaseActivity;
import com.pelrorex.guru.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreen extends BaseActivity {
    Handler handler;
    int delayMillis=1000;


@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    try {
        ConnectivityManager cm = (ConnectivityManager) SplashScreen.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as connected only when active network info exists and is both available and
        // connected. Otherwise no request is sent and only the timer runs.
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if(isConnected) {
            String baseurl = getString(R.string.Base_Url_CHAT);
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Builds a client with 60-second read and connect timeouts that logs full request and
            // response bodies. The base URL comes from the Base_Url_CHAT string resource.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl)
                    .client(new OkHttpClient.Builder()
                            .readTimeout(60, TimeUnit.SECONDS)
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(interceptor).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiService apiService = retrofit.create(ApiService.class);
            Call<MatchesResponse> response = apiService.getUpcomingMatches();
            // the result of the request is ignored
            response.enqueue(new Callback<MatchesResponse>() {
                @Override
                public void onResponse(@NonNull Call<MatchesResponse> call, @NonNull Response<MatchesResponse> response) {

                }

                @Override
                public void onFailure(@NonNull Call<MatchesResponse> call, @NonNull Throwable t) {
                }

            });
        }
    }catch (Exception e){
    }
    // A Handler built without a looper binds to the current thread's looper, here the main thread,
    // so the Runnable runs on the UI thread.
    handler=new Handler();
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            Intent intent=new Intent(SplashScreen.this,HomeActivity.class);
            startActivity(intent);
            finish();
        }
    },delayMillis);
    }
}
