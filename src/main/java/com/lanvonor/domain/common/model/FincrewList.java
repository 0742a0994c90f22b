/*
 * Wraps a list of crew members, each with tags, cover image URLs, programs and a free chat
 * consulting flag. hasFincrews tells callers whether the list has anything to show.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincrewList implements Serializable {
    @SerializedName("fincrews")
    public final ArrayList<Fincrew> fincrews;

    public FincrewList(ArrayList<Fincrew> fincrews) {
        this.fincrews = fincrews;
    }

    /**
     * False both when the list is null and when it is empty, so callers need no separate null
     * check.
     */
    public boolean hasFincrews() {
        return fincrews != null && !fincrews.isEmpty();
    }

    /**
     * Holds one member under the fincrew key. Its field is package-private, and unlike Fincrew
     * this class is not Serializable.
     */
    public static class FincrewInfo {
        @SerializedName("fincrew")
        Fincrew fincrew;

        public FincrewInfo(Fincrew fincrew) {
            this.fincrew = fincrew;
        }
    }

    public static class Fincrew implements Serializable {
        @SerializedName("finc_user_id")
        public final int fincUserId;

        @SerializedName("fincrew_tags")
        public final ArrayList<FincrewTags.Tag> fincrewTags;

        @SerializedName("cover_image_urls")
        public final ArrayList<String> coverImageUrls;

        @SerializedName("programs")
        public final ArrayList<FincrewProgram> programs;

        @SerializedName("free_chat_consulting_available")
        public final boolean freeChatConsultingAvailable;

        /**
         * Argument order differs from field order: programs comes third and coverImageUrls fourth,
         * so callers must pass them in that order.
         */
        public Fincrew(
                int fincUserId,
                ArrayList<FincrewTags.Tag> fincrewTags,
                ArrayList<FincrewProgram> programs,
                ArrayList<String> coverImageUrls,
                boolean freeChatConsultingAvailable
        ) {
            this.fincUserId = fincUserId;
            this.fincrewTags = fincrewTags;
            this.coverImageUrls = coverImageUrls;
            this.programs = programs;
            this.freeChatConsultingAvailable = freeChatConsultingAvailable;
        }
    }
}
