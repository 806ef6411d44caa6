/*
 * Base for fragments that load data over HTTP and show progress, toasts, an alert with a link, and
 * refresh spinners. onCreate stores the context that showProgressDialog later needs, so dialogs
 * can only be shown after onCreate. createApiService builds a new Retrofit client on each call and
 * keeps the latest in retrofit. showAlert wires its buttons to OpenUrlClickListener, which calls
 * back into openUrl, and to CancelClickListener.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorex.cricfever.network.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment
  extends Fragment
{
  Context context;
  public ProgressDialog progressDialog;
  public Retrofit retrofit;
  
  /**
   * The spinner state is changed only when it differs, and a null layout is ignored, so callers
   * may pass a view field that is not set yet.
   */
  public static void startRefresh(SwipeRefreshLayout layout)
  {
    if ((layout != null) && (!layout.isRefreshing())) {
      layout.setRefreshing(true);
    }
  }
  
  public static void stopRefresh(SwipeRefreshLayout layout)
  {
    if ((layout != null) && (layout.isRefreshing())) {
      layout.setRefreshing(false);
    }
  }
  
  @Override
  public final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Read by showProgressDialog; the field stays null until this runs.
    this.context = getContext();
  }
  
  public final void showProgressDialog(String message)
  {
    // Each call builds a new dialog and overwrites the field, so hideProgressDialog reaches only
    // the latest one.
    this.progressDialog = new ProgressDialog(this.context);
    this.progressDialog.setIndeterminate(true);
    this.progressDialog.setMessage(message);
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.progressDialog.show();
  }
  
  public final ApiService createApiService(String baseUrl)
  {
    // BODY level logs headers and full request and response bodies of every call made through this
    // client.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create());
    // Connecting and reading each allow 60 seconds, and retryOnConnectionFailure lets OkHttp retry
    // after a connection problem.
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).addInterceptor(loggingInterceptor);
    clientBuilder.retryOnConnectionFailure(true);
    this.retrofit = retrofitBuilder.client(clientBuilder.build()).build();
    return this.retrofit.create(ApiService.class);
  }
  
  public final void hideProgressDialog()
  {
    if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
      this.progressDialog.dismiss();
    }
  }
  
  /**
   * Nothing is shown when getActivity() returns null. A duration of 0 is a short toast.
   */
  public final void showToast(Context toastContext, String message)
  {
    if (getActivity() != null) {
      Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
    }
  }
  
  /**
   * The promotion popup: the text, with Open (opens the url) and Cancel.
   */
  public final void showAlert(String text, String url)
  {
    new AlertDialog.Builder(getActivity()).setMessage(text).setPositiveButton("Open", new OpenUrlClickListener(this, url)).setNegativeButton("Cancel", new CancelClickListener(this)).show();
  }
  
  public void openUrl(String url)
  {
    try
    {
      // TextUtils.isEmpty already covers null and "", so for either, nothing opens. Any exception
      // from parsing or starting the view intent, such as a null activity, is printed and
      // swallowed.
      if ((!TextUtils.isEmpty(url)) && (url.length() > 0))
      {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        getActivity().startActivity(intent);
        return;
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  /**
   * Returns false when getActivity() is null, and otherwise true only if an active network reports itself
   * connected.
   */
  public boolean isNetworkAvailable()
  {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return false;
    }
    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. With no active network,
    // getActiveNetworkInfo returns null and the result is false.
    NetworkInfo networkInfo = ((ConnectivityManager)getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
    return (networkInfo != null) && (networkInfo.isConnected());
  }
}
