/*
 * Holds an error response: a top-level error string and a detail object that carries an error code
 * and a message.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class FincApiError {
  @SerializedName("error")
  private String error;

  @SerializedName("error_detail")
  private ErrorDetail errorDetail;

  public String getError() {
    return error;
  }

  public ErrorDetail getErrorDetail() {
    return errorDetail;
  }

  public enum ErrorCode {


    @SerializedName("F1014")
    USER_DUPLICATED_EMAIL,
    @SerializedName("F1024")
    USER_INVALID_PASSWORD,
    @SerializedName("F1034")
    USER_INVALID_EMAIL,
    @SerializedName("F2014")
    COGNITO_DUPLICATED_IDENTITY_ID,
    @SerializedName("F2024")
    COGNITO_ID_NOT_REGISTERED,
    @SerializedName("F3014")
    FACEBOOK_SERVER_ERROR,
    @SerializedName("F0004")
    BAD_REQUEST,
    @SerializedName("F0104")
    INVALID_ACCESS_TOKEN,
    @SerializedName("F0005")
    INTERNAL_SERVER_ERROR

  }

  public static class ErrorDetail {
    @SerializedName("code")
    @Nullable
    private ErrorCode code;

    @SerializedName("message")
    private String message;

    @Nullable
    public ErrorCode getCode() {
      return code;
    }

    public String getMessage() {
      return message;
    }
  }
}
