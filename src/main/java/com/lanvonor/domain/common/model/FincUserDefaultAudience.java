/*
 * Holds one default audience setting read by Gson from the @SerializedName keys; every field is
 * public final except audience.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FincUserDefaultAudience implements Serializable {

    // オブジェクトのID
    @SerializedName("id")
    public final int id;

    // ユーザ情報のID
    @SerializedName("user_id")
    public final int userId;

    // 旧投稿フォーム用の設定か新投稿フォーム用の設定かを表す
    @SerializedName("postable_model_name")
    public final String postableModelName;

    // デフォルトの公開範囲（Audienceの種類）
    @SerializedName("audience")
    public String audience;

    // 公開範囲のリソースリスト
    @SerializedName("audience_type_options")
    public final ArrayList<HashMap<String, String>> audienceTypeOptions;

    // オブジェクトの作成日時
    @SerializedName("created_at")
    public final Date createdAt;

    // オブジェクトの更新日時
    @SerializedName("updated_at")
    public final Date updatedAt;

    /**
     * Lists and dates are stored as given, without copying, so the option list is shared with the
     * caller.
     */
    public FincUserDefaultAudience(int id,
                                   int userId,
                                   String postableModelName,
                                   String audience,
                                   ArrayList<HashMap<String, String>> audienceTypeOptions,
                                   Date createdAt,
                                   Date updatedAt) {
        this.id = id;
        this.userId = userId;
        this.postableModelName = postableModelName;
        // audience is the only field that can be reassigned, so code can change the chosen
        // audience on this object in place.
        this.audience = audience;
        // Each option is a string-to-string map taken straight from the JSON; no keys are checked
        // here.
        this.audienceTypeOptions = audienceTypeOptions;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

}
