// Stand-in for Twitter Kit, which no registry here serves: the REST client of a session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.MediaService;
import com.twitter.sdk.android.core.services.StatusesService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    private final Retrofit retrofit;

    /**
     * Ignores the session: requests go unsigned, unlike Twitter Kit, which signs them.
     */
    public TwitterApiClient(TwitterSession session) {
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.twitter.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public MediaService getMediaService() {
        return retrofit.create(MediaService.class);
    }

    public StatusesService getStatusesService() {
        return retrofit.create(StatusesService.class);
    }
}
