package com.dalledor.leveltool.ruler.api;

import af.a_2;

import bf.f_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import ze.b0;
import ze.b_2;

public interface ApiService {

    // Gson configuration
    Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss") // Set the date format
            .create();

    // Shared service instance
    ApiService apiService = createApiService();

    // Builds the client with the Gson converter and creates the service
    static ApiService createApiService() {
        b0.b_2 retrofit = new b0.b_2();
        retrofit.a("http://203.0.113.10/api/");
        // Interface fields initialize in declaration order. If apiService were declared above
        // gson, gson would still be null when this runs.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        retrofit.c.add(new a_2(gson));

        // Use the 'retrofit' object to get the service
        return retrofit.b().b(ApiService.class);
    }

    // Requests the ads list
    @f_2("getid/YOUR_ADMOB_APP_ID/")
    b_2<List<AdsModel>> callAds();
}
