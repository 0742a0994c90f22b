/*
 * Wraps a reply response holding a list of replies, a single reply and a success flag, each mapped
 * from the JSON key of the same name and fixed after construction.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincReplies implements Serializable {
    @SerializedName("replies")
    public final ArrayList<FincReply> replies;

    @SerializedName("reply")
    public final FincReply reply;

    @SerializedName("success")
    public final boolean success;

    public FincReplies(ArrayList<FincReply> replies, FincReply reply, boolean success) {
        this.replies = replies;
        this.reply = reply;
        this.success = success;
    }
}
