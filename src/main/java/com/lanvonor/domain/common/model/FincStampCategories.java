/*
 * Lists stamp categories read from JSON under stamp_categories, each with an id, name, image and
 * distributed flag.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincStampCategories implements Serializable {

    @SerializedName("stamp_categories")
    public final ArrayList<Category> categories;

    public FincStampCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    /**
     * One category entry; FincStamps reuses this type for the category of a stamp list.
     */
    public static class Category implements Serializable {

        /**
         * Read from stamp_category_id rather than id.
         */
        @SerializedName("stamp_category_id")
        public final int id;

        @SerializedName("name")
        public final String name;

        @SerializedName("image")
        public final FincStampImage image;

        /**
         * Taken as given from the distributed key; false when the key is absent.
         */
        @SerializedName("distributed")
        public final boolean isDistributed;

        public Category(int id, String name, FincStampImage image, boolean isDistributed) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.isDistributed = isDistributed;
        }
    }
}
