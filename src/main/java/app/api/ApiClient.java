/*
 * Builds a Retrofit ApiService on an OkHttp client with logging and long timeouts, and runs its
 * calls asynchronously, handing each outcome to an ApiCallback tagged with the caller's request
 * id. requestWithDialog checks connectivity and may open a LoadingDialog. On a reply it closes
 * that dialog and routes HTTP success to onSuccess, and error statuses or transport failures to
 * onFailure.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import alrivik.abacus.BaseActivity;

public class ApiClient {
    public ApiService apiService;
    public String baseUrl;
    /**
     * Set only through init, which replaces any earlier client; calling the constructor directly
     * leaves it unchanged.
     */
    public static ApiClient instance;

    public ApiClient(String baseUrl) {
        createService(baseUrl);
    }

    public static ApiClient init(String baseUrl) {
        instance = new ApiClient(baseUrl);
        return instance;
    }

    public final <T> void enqueueCall(Call<T> call, Callback<T> callback) {
        if (call != null) {
            call.enqueue(callback);
        }
    }

    public final void createService(String baseUrl) {
        this.baseUrl = baseUrl;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // level stays at its default so request bodies such as passwords are not logged

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        // Connect, read and write each allow up to five minutes before the call fails through
        // onFailure.
        httpClient.connectTimeout(5L, TimeUnit.MINUTES);
        httpClient.readTimeout(5L, TimeUnit.MINUTES);
        httpClient.writeTimeout(5L, TimeUnit.MINUTES);
        httpClient.cache(null);
        // Retrofit rejects a base URL that does not end in a slash, so init throws for such a
        // value.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build()).build();
        apiService = retrofit.create(ApiService.class);
        httpClient.addInterceptor(logging);
    }

    /**
     * True only when an active network exists and reports itself connected; a missing service, or
     * any exception such as a lacking network-state permission, yields false.
     */
    public final boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected();
                if (isNetworkAvailable) {
                    activeNetwork.getType();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetworkAvailable;
    }

    public <T extends BaseResponse> void request(final Context context, final Call<T> call, final int requestId, final ApiCallback callback) {
        requestWithDialog(context, call, requestId, true, callback);
    }

    public <T extends BaseResponse> void requestWithDialog(final Context context, final Call<T> call, final int requestId, boolean showProgress, final ApiCallback callback) {
        if (isNetworkAvailable(context)) {
            if (showProgress) {
                LoadingDialog.create(context).showDialog();
            }
            enqueueCall(call, new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    try {
                        // isDestroyed exists only from API 17, hence the version check. While
                        // BaseActivity.activeCount is above zero, a reply for a destroyed activity
                        // is dropped without closing the dialog or calling back.
                        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (((Activity) context).isDestroyed() && BaseActivity.activeCount > 0) {
                                return;
                            }
                        }
                        // A fresh LoadingDialog has no dialog of its own, so its dismissDialog
                        // does nothing; the closing happens inside create, which dismisses the
                        // current static instance, normally the one opened for this request.
                        LoadingDialog.create(context).dismissDialog();
                        if (callback != null) {
                            // Retrofit reports HTTP error statuses here too, with no body; they go
                            // to onFailure.
                            if (response.isSuccessful()) {
                                callback.onSuccess(requestId, response.body());
                            } else {
                                callback.onFailure(requestId, new HttpException(response));
                            }
                        }
                    } catch (Exception e) {
                        // errors while delivering the result are printed, not passed on
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // Same guard as in onResponse, but no try/catch surrounds the callback here,
                    // so an exception from callback.onFailure is not caught in this method.
                    if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (((Activity) context).isDestroyed() && BaseActivity.activeCount > 0) {
                            return;
                        }
                    }
                    LoadingDialog.create(context).dismissDialog();
                    if (callback != null) {
                        callback.onFailure(requestId, t);
                    }
                }
            });
        } else {
            // Without a network nothing is enqueued and no dialog opens; onNoNetwork runs at once
            // on the calling thread.
            if (callback != null) {
                callback.onNoNetwork(requestId);
            }
        }
    }
}
