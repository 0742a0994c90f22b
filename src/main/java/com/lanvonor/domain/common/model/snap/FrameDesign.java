/*
 * Mutable Gson-mapped holder for eleven layout and text properties: position, font, color, type,
 * size, text, style, rotation, alignment and frame size. It has only plain getters and setters,
 * with no validation and no derived values. Every field carries @Expose, so it is still kept when
 * the Gson instance excludes fields without that annotation.
 */
package com.lanvonor.domain.common.model.snap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FrameDesign {

    /**
     * Numbers are boxed Integers, so a key missing from the JSON stays null rather than becoming
     * 0, and callers must null-check before unboxing.
     */
    @Expose
    @SerializedName("x")
    private Integer x;

    @Expose
    @SerializedName("y")
    private Integer y;

    @Expose
    @SerializedName("font")
    private String font;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("size")
    private Integer size;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("style")
    private String style;

    @Expose
    @SerializedName("rotation")
    private Integer rotation;

    @Expose
    @SerializedName("alignment")
    private String alignment;

    /**
     * This is the only property whose JSON key differs from its Java name: frame_size maps to
     * frameSize.
     */
    @Expose
    @SerializedName("frame_size")
    private Integer frameSize;

    public String getAlignment() {
        return alignment;
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    public Integer getFrameSize() {
        return frameSize;
    }

    public Integer getRotation() {
        return rotation;
    }

    public Integer getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    /**
     * Setting null is allowed, and Gson's default settings skip null fields when serializing, so
     * the key is then left out of the output.
     */
    public void setFrameSize(Integer frameSize) {
        this.frameSize = frameSize;
    }

    public void setRotation(Integer rotation) {
        this.rotation = rotation;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public void setY(Integer y) {
        this.y = y;
    }
}
