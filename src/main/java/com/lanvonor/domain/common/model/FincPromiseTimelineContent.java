/*
 * Pairs a timeline content object with "audience_type_options", a list of string-to-string maps
 * whose keys are whatever the JSON supplies. Both fields are final and stored as given.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class FincPromiseTimelineContent implements Serializable {
    @SerializedName("timeline_content")
    public final FincTimelineContent content;
    @SerializedName("audience_type_options")
    public final ArrayList<HashMap<String,String>> audienceTypes;

    public FincPromiseTimelineContent(FincTimelineContent content, ArrayList<HashMap<String,String>> audienceTypes){
        this.content = content;
        this.audienceTypes = audienceTypes;
    }
}
