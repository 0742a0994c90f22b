/*
 * Carries the personal survey prompt read from JSON: whether the survey is forced, the URL to open
 * and a message to show, all final and set only once.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincPersonalSurvey {

    @SerializedName("personal_survey_forced")
    public final boolean personalSurveyForced;

    @SerializedName("personal_survey_url")
    public final String personalSurveyUrl;

    @SerializedName("message")
    public final String message;

    public FincPersonalSurvey(boolean personalSurveyForced, String personalSurveyUrl, String message) {
        this.personalSurveyForced = personalSurveyForced;
        this.personalSurveyUrl = personalSurveyUrl;
        this.message = message;
    }

}
