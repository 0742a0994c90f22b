/*
 * Assembles sign-up data from an invitation code, a nested auth object holding an access token, a
 * nested user object, a code and a list of answers, each tied to a JSON key. The outer class is
 * filled only through setters and offers no getters. setCodes stores its argument in the single
 * code field.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class FacebookSignUpModel {
  @SerializedName("invitation_code")
  private String invitationCode;

  @SerializedName("facebook_auth")
  private FacebookAuthInfo facebookAuthInfo;

  @SerializedName("user")
  private UserInfo userInfo;

  @SerializedName("code")
  private String code;

  /**
   * Package-private, and of the same list type that AiChatAnswersModel.getAnswers returns, so that
   * list can be passed straight to setAnswers. setAnswers stores the list itself, not a copy.
   */
  @SerializedName("answers")
  ArrayList<HashMap<String, Object>> answers;

  public FacebookSignUpModel() {
    super();
  }


  public void setAnswers(ArrayList<HashMap<String, Object>> answers) {
    this.answers = answers;
  }

  public void setCodes(String code) {
    this.code = code;
  }

  public void setFacebookAuthInfo(FacebookAuthInfo facebookAuthInfo) {
    this.facebookAuthInfo = facebookAuthInfo;
  }

  public void setInvitationCode(String invitationCode) {
    this.invitationCode = invitationCode;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  public static class UserInfo {
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("sex")
    private String sex;

    @SerializedName("image_url")
    private String imageUrl;

    public UserInfo(String lastName, String firstName, String sex, String email, String imageUrl) {
      this.lastName = lastName;
      this.firstName = firstName;
      this.sex = sex;
      this.email = email;
      this.imageUrl = imageUrl;
    }

    public String getEmail() {
      return email;
    }

    public String getFirstName() {
      return firstName;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public String getLastName() {
      return lastName;
    }

    public String getSex() {
      return sex;
    }
  }

  /**
   * The token has no getter, so it can be reached only through the field.
   */
  public static class FacebookAuthInfo {
    @SerializedName("access_token")
    private String accessToken;

    public FacebookAuthInfo(String accessToken) {
      this.accessToken = accessToken;
    }
  }

}
