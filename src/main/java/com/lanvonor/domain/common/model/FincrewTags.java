/*
 * Holds the tags decoded from the "fincrew_tags" JSON key and lets callers pick out the tags of
 * one kind. Each tag carries an id, a kind string and a name. The kind is checked against three
 * constants only through a source-retained annotation, so other kind strings are still accepted at
 * runtime.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.lanvonor.domain.util.ListFuncUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FincrewTags implements Serializable {
    @SerializedName("fincrew_tags")
    public ArrayList<Tag> tags;

    public FincrewTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Keeps the tags whose kind equals tag_kind, comparing with TextUtils.equals, which handles a
     * null kind without throwing; for kinds style, expertise, style, asking for "style" gives the
     * first and third.
     */
    public List<FincrewTags.Tag> filterTags(@NonNull String tag_kind) {
        return ListFuncUtils.filter(tags, new ListFuncUtils.Predicate<Tag>() {
            @Override
            public boolean test(Tag tag) {
                return TextUtils.equals(tag.kind, tag_kind);
            }
        });
    }

    public static class Tag implements Serializable {
        @SerializedName("id")
        public final int id;
        @SerializedName("kind")
        public final String kind;
        @SerializedName("name")
        public final String name;

        public Tag(int id, String kind, String name) {
            this.id = id;
            this.kind = kind;
            this.name = name;
        }

        @StringDef({TAG_KIND_EXPERTISE, TAG_KIND_STYLE, TAG_KIND_EXTRA_SKILL})
        @Retention(RetentionPolicy.SOURCE)
        public @interface TAG_KIND {
        }

        public static final String TAG_KIND_STYLE = "style";
        public static final String TAG_KIND_EXPERTISE = "expertise";
        public static final String TAG_KIND_EXTRA_SKILL = "extra_skill";

    }
}
