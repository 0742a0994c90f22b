/*
 * One program: id, title, message, description, image and page URLs, begin and end dates, and the
 * remaining capacity, each mapped from its JSON key.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincrewProgram implements Serializable {
    @SerializedName("id")
    public final int id;

    @SerializedName("title")
    public final String title;

    @SerializedName("message")
    public final String message;

    @SerializedName("image_url")
    public final String imageUrl;

    /**
     * Begin and end dates stay plain strings, and no parsing happens here.
     */
    @SerializedName("begin_date")
    public final String beginDate;

    @SerializedName("description")
    public final String description;

    /**
     * A whole number read from rest_capacity; nothing here checks it for zero or negative values.
     */
    @SerializedName("rest_capacity")
    public final int restCapacity;

    @SerializedName("end_date")
    public final String endDate;

    @SerializedName("url")
    public final String url;


    /**
     * Takes the nine values in field declaration order and stores them unchanged.
     */
    public FincrewProgram(
            int id,
            String title,
            String message,
            String imageUrl,
            String beginDate,
            String description,
            int restCapacity,
            String endDate,
            String url
    ) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        this.beginDate = beginDate;
        this.description = description;
        this.restCapacity = restCapacity;
        this.endDate = endDate;
        this.url = url;
    }
}
