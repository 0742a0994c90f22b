// Stand-in for Twitter Kit, which no registry here serves: a posted tweet.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("id_str")
    public final String idStr;

    public Tweet(String idStr) {
        this.idStr = idStr;
    }
}
