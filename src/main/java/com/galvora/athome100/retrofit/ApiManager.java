package com.galvora.athome100.retrofit;

/**
 * Separate Retrofit client; ApiMethods uses it only for getSTSToken. Same base URL setting as Api.
 */
public class ApiManager {
    private static ApiService apiService;
    private static String baseUrl;

    public static synchronized ApiService getApiService() {
        String url = Api.baseUrl();
        if (apiService == null || !url.equals(baseUrl)) {
            apiService = Api.create(url);
            baseUrl = url;
        }
        return apiService;
    }
}
