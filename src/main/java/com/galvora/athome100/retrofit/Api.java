package com.galvora.athome100.retrofit;

import com.galvora.athome100.MyApplication;
import com.galvora.athome100.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client used by every ApiMethods call except getSTSToken.
 * The base URL is the system property "api_base_url", else the string resource api_base_url; the
 * client is rebuilt when that value changes.
 */
public class Api {
    private static ApiService apiService;
    private static String baseUrl;

    public static synchronized ApiService getApiService() {
        String url = baseUrl();
        if (apiService == null || !url.equals(baseUrl)) {
            apiService = create(url);
            baseUrl = url;
        }
        return apiService;
    }

    static String baseUrl() {
        return System.getProperty("api_base_url",
                MyApplication.getContext().getString(R.string.api_base_url));
    }

    /** A new client over ApiService (RxJava 2 calls, Gson) for the given base URL. */
    static ApiService create(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
