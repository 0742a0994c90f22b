/*
 * Mirrors a JSON response nested as user, then urls, then sixteen separate link keys, so a caller
 * reaches a link as user.urls.helpUrl after checking each level. Every field is public final and
 * is set once. Gson fills the fields from the @SerializedName keys, and a key missing from the
 * response leaves its field null rather than failing.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUrls {
    @SerializedName("user")
    public final User user;

    /**
     * Stores the User block as given; a null user is kept without complaint.
     */
    public FincUrls(final User user) {
        this.user = user;
    }

    /**
     * The middle level holds only the urls block; a response without it leaves urls null.
     */
    public static class User {
        @SerializedName("urls")
        public final Urls urls;

        public User(final Urls urls) {
            this.urls = urls;
        }

        /**
         * Sixteen link strings, each mapped one-to-one to a JSON key; no value is checked or
         * parsed here, so each is whatever string the response carried.
         */
        public static class Urls {
            @SerializedName("finc_store_url")
            public final String fincStoreUrl;

            @SerializedName("wellness_center_url")
            public final String wellnessCenterUrl;

            @SerializedName("mental_care_url")
            public final String mentalCareUrl;

            @SerializedName("intention_test_url")
            public final String intentionTestUrl;

            @SerializedName("fasting_url")
            public final String fastingUrl;

            @SerializedName("graduation_survey_url")
            public final String graduationSurveyUrl;

            @SerializedName("gym_contents_url")
            public final String gymContentsUrl;

            @SerializedName("help_url")
            public final String helpUrl;

            @SerializedName("recipe_url")
            public final String recipeUrl;

            @SerializedName("restaurant_url")
            public final String restaurantUrl;

            @SerializedName("external_service_url")
            public final String externalServiceUrl;

            /**
             * The connect and unconnect body composition links come from separate keys and are
             * stored independently.
             */
            @SerializedName("connect_bodycomposition_url")
            public final String connectBodycompositionUrl;

            @SerializedName("unconnect_bodycomposition_url")
            public final String unconnectBodycompositionUrl;

            /**
             * The three fincrew_ keys are kept as separate fields, each mapped by its exact JSON
             * name.
             */
            @SerializedName("fincrew_diet_advice_tool_url")
            public final String fincrewDietAdviceToolUrl;

            @SerializedName("fincrew_private_setting_url")
            public final String fincrewPrivateSettingUrl;

            @SerializedName("fincrew_job_setting_url")
            public final String fincrewJobSettingUrl;

            /**
             * All sixteen parameters are String and are assigned in declaration order, so swapping
             * two arguments still compiles; callers must follow the order from fincStoreUrl
             * through fincrewJobSettingUrl exactly.
             */
            public Urls(final String fincStoreUrl,
                        final String wellnessCenterUrl,
                        final String mentalCareUrl,
                        final String intentionTestUrl,
                        final String fastingUrl,
                        final String graduationSurveyUrl,
                        final String gymContentsUrl,
                        final String helpUrl,
                        final String recipeUrl,
                        final String restaurantUrl,
                        final String externalServiceUrl,
                        final String connectBodycompositionUrl,
                        final String unconnectBodycompositionUrl,
                        final String fincrewDietAdviceToolUrl,
                        final String fincrewPrivateSettingUrl,
                        final String fincrewJobSettingUrl
            ) {
                this.fincStoreUrl = fincStoreUrl;
                this.wellnessCenterUrl = wellnessCenterUrl;
                this.mentalCareUrl = mentalCareUrl;
                this.intentionTestUrl = intentionTestUrl;
                this.fastingUrl = fastingUrl;
                this.graduationSurveyUrl = graduationSurveyUrl;
                this.gymContentsUrl = gymContentsUrl;
                this.helpUrl = helpUrl;
                this.recipeUrl = recipeUrl;
                this.restaurantUrl = restaurantUrl;
                this.externalServiceUrl = externalServiceUrl;
                this.connectBodycompositionUrl = connectBodycompositionUrl;
                this.unconnectBodycompositionUrl = unconnectBodycompositionUrl;
                this.fincrewDietAdviceToolUrl = fincrewDietAdviceToolUrl;
                this.fincrewPrivateSettingUrl = fincrewPrivateSettingUrl;
                this.fincrewJobSettingUrl = fincrewJobSettingUrl;
            }
        }
    }
}
