/*
 * Retrofit interface for six POST requests. Each is sent to a URL passed per call with @Url and
 * carries one request model as the body, which the Retrofit instance's registered converter
 * serializes. The response is parsed into the matching response type.
 */
package com.mivenix.favourites.api.retrofit.backend;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.mivenix.favourites.data.models.message.LanguageUpdatePost;
import com.mivenix.favourites.data.models.message.LanguageUpdateResponse;
import com.mivenix.favourites.data.models.message.SettingsUpdatePost;
import com.mivenix.favourites.data.models.message.SettingsUpdateResponse;
import com.mivenix.favourites.data.models.message.SubscriptionPost;
import com.mivenix.favourites.data.models.message.SubscriptionResponse;
import com.mivenix.favourites.data.models.message.TokenRevalidatePost;
import com.mivenix.favourites.data.models.message.TokenRevalidateResponse;
import com.mivenix.favourites.data.models.message.TokenStorePost;
import com.mivenix.favourites.data.models.message.TokenStoreResponse;
import com.mivenix.favourites.data.models.message.TokenUpdatePost;
import com.mivenix.favourites.data.models.message.TokenUpdateResponse;

public interface RetrofitFcm {
    /**
     * Calling these methods sends nothing; the returned Call sends the request on execute or
     * enqueue, and a Call runs only once, so a retry needs clone().
     */
    @POST
    Call<TokenStoreResponse> postStoreToken(
            @Url String url,
            @Body TokenStorePost tokenStorePost);

    @POST
    Call<TokenUpdateResponse> postUpdateToken(
            @Url String url,
            @Body TokenUpdatePost tokenUpdatePost);

    @POST
    Call<SubscriptionResponse> postSubscriptions(
            @Url String url,
            @Body SubscriptionPost subscriptionPost);

    @POST
    Call<SettingsUpdateResponse> postSettingsUpdate(
            @Url String url,
            @Body SettingsUpdatePost settingsUpdatePost);

    @POST
    Call<LanguageUpdateResponse> postLanguageUpdate(
            @Url String url,
            @Body LanguageUpdatePost languageUpdateRequest);

    @POST
    Call<TokenRevalidateResponse> postRevalidateToken(
            @Url String url,
            @Body TokenRevalidatePost tokenRevalidatePost);
}
