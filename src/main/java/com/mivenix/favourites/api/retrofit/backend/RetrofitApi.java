/*
 * Retrofit calls to a caller-given URL that return the body as a String: a plain GET, and a POST
 * with a string body.
 */
package com.mivenix.favourites.api.retrofit.backend;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitApi {
    @GET
    Call<String> getData(@Url String url);

    @POST
    Call<String> getData(@Url String url, @Body String authorization);
}
