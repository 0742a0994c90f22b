/*
 * Groups the user's default audience settings for the new and old posting forms together with the
 * timeline_public flag.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincUserDefaultAudiences {
    // 新しい投稿フォーム用のユーザ公開範囲設定
    @SerializedName("activity_timeline_default_audiences")
    public final List<FincUserDefaultAudience> newAudienceList;

    // 古い投稿フォーム用のユーザ公開範囲設定
    @SerializedName("old_timeline_default_audiences")
    @Nullable
    public final List<FincUserDefaultAudience> oldAudienceList;

    @SerializedName("timeline_public")
    public final boolean isTimelinePublic;

    public FincUserDefaultAudiences(List<FincUserDefaultAudience> newAudienceList,
                                    List<FincUserDefaultAudience> oldAudienceList,
                                    boolean isTimelinePublic) {
        this.newAudienceList = newAudienceList;
        this.oldAudienceList = oldAudienceList;
        this.isTimelinePublic = isTimelinePublic;
    }
}
