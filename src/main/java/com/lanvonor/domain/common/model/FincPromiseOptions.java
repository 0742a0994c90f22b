/*
 * Wraps the "promise_options" list of FincOption entries, each with a string id, promise text, and
 * created and updated Dates that Gson parses.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FincPromiseOptions implements Serializable {
    @SerializedName("promise_options") public final ArrayList<FincOption> promiseOptions;

    public FincPromiseOptions(ArrayList<FincOption> promiseOptions){
        this.promiseOptions = promiseOptions;
    }

    /**
     * FincOption is an inner (non-static) class, so constructing it directly needs an enclosing
     * FincPromiseOptions instance, as in options.new FincOption(...).
     */
    public class FincOption implements Serializable {
        @SerializedName("id") public final String id;
        @SerializedName("promise") public final String promise;
        @SerializedName("created_at") public final Date createdAt;
        @SerializedName("updated_at") public final Date updatedAt;

        public FincOption(String id,
                          String promise,
                          Date createdAt,
                          Date updatedAt) {
            this.id = id;
            this.promise = promise;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }
    }
}
