/*
 * Holds one frame decoded by Gson through its @SerializedName keys: an id, a FincImageAggregate
 * image, a frame type string, a Detail with the text messages for the frame, and a list of
 * hashtags. The nested Detail, Message and Hashtag classes are plain holders with getters and
 * setters. Nothing here checks or transforms values, so any field stays null when its key is
 * missing from the JSON. The nested classes are not static, so creating one in Java code needs an
 * enclosing FincDetailFrame instance.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincDetailFrame {
    /**
     * 背景のattributes
     */
    public class Detail {

        /**
         * テキストのattributes
         */
        @SerializedName("messages")
        private List<Message> messages = null;

        /**
         * Returns the stored list itself, not a copy, and null when the JSON had no messages key.
         */
        public List<Message> getMessages() {
            return messages;
        }

        public void setMessages(List<Message> messages) {
            this.messages = messages;
        }

    }

    /**
     * One hashtag on the frame: the tag text under key tag, and a boxed count that stays null when
     * count is absent.
     */
    public class Hashtag {

        @SerializedName("tag")
        private String tag;

        @SerializedName("count")
        private Integer count;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

    }

    /**
     * Style for one line of text: text, color and alignment strings, an integer size, and optional
     * shadow settings. Color codes and alignment values are kept as sent and never parsed here.
     */
    public class Message {

        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        @SerializedName("alignment")
        private String alignment;

        @SerializedName("size")
        private Integer size;

        @SerializedName("shadow_color")
        @Nullable
        private String shadowColor;

        @SerializedName("shadow_alpha")
        @Nullable
        private Float shadowAlpha;

        /**
         * The JSON key is shadow_distance while the Java name is shadowLength. Renaming the field
         * is harmless, but changing the annotation breaks decoding of this value.
         */
        @SerializedName("shadow_distance")
        @Nullable
        private Float shadowLength;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String colorCode) {
            this.color = colorCode;
        }

        public String getAlignment() {
            return alignment;
        }

        public void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        /**
         * The shadow getters return null when the JSON left out the shadow keys, so renderers must
         * check before using them.
         */
        @Nullable
        public String getShadowColor() {
            return shadowColor;
        }

        public void setShadowColor(@Nullable String shadowColor) {
            this.shadowColor = shadowColor;
        }

        /**
         * Unboxing this Float to a float without a null check throws NullPointerException when
         * shadow_alpha was absent.
         */
        @Nullable
        public Float getShadowAlpha() {
            return shadowAlpha;
        }

        public void setShadowAlpha(@Nullable Float alpha) {
            this.shadowAlpha = alpha;
        }

        @Nullable
        public Float getShadowLength() {
            return shadowLength;
        }

        public void setShadowLength(@Nullable Float length) {
            this.shadowLength = length;
        }
    }

    /**
     * ID
     */
    @SerializedName("id")
    private Integer id;

    /**
     * フレームイメージ
     */
    @SerializedName("image")
    private FincImageAggregate image;

    /**
     * 背景のattributes
     */
    @SerializedName("detail")
    private Detail detail;

    /**
     * フレームのタイプ
     */
    @SerializedName("frame_type")
    private String frameType;

    /**
     * ハッシュタグ
     */
    @SerializedName("hashtags")
    private List<Hashtag> hashtags = null;

    /**
     * These getters return the fields directly, so detail, frameType, hashtags, id and image are
     * null when their keys were missing.
     */
    public Detail getDetail() {
        return detail;
    }

    public String getFrameType() {
        return frameType;
    }

    public List<Hashtag> getHashtags() {
        return hashtags;
    }

    /**
     * id is a boxed Integer and may be null; compare ids with equals, because == compares
     * references.
     */
    public Integer getId() {
        return id;
    }

    public FincImageAggregate getImage() {
        return image;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getHashtags.
     */
    public void setHashtags(List<Hashtag> hashtags) {
        this.hashtags = hashtags;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(FincImageAggregate image) {
        this.image = image;
    }
}
