package com.dalledor.leveltool.ruler.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ApiService {

    // Gson configuration
    Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss") // Set the date format
            .create();

    // Shared service instance
    ApiService apiService = createApiService();

    // Builds the client with the Gson converter and creates the service
    static ApiService createApiService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("ads.api.base", "http://203.0.113.10/api/"));
        // Interface fields initialize in declaration order. If apiService were declared above
        // gson, gson would still be null when this runs.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        builder.addConverterFactory(GsonConverterFactory.create(gson));

        // Build the Retrofit object and get the service from it
        return builder.build().create(ApiService.class);
    }

    // Requests the ads list
    @GET("getid/YOUR_ADMOB_APP_ID/")
    Call<List<AdsModel>> callAds();
}
