/*
 * Carries a user profile read from JSON under the key "myProfile" into a MyProfile. MyProfile
 * keeps the raw values, such as a sex string and a height number, and its getters turn them into a
 * Sex value and a Metre. ProfileImage carries the image link, and the inquiry answer types sit
 * beside them as nested classes. The constructors of MyProfile, InquiryAnswers and
 * AnswersListContent are private, so code outside this file cannot create those objects with new.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.unit.Metre;
import com.google.gson.annotations.SerializedName;

public class EditProfileMeInfo {
  @SerializedName("myProfile")
  private final MyProfile myProfile;

  public EditProfileMeInfo(MyProfile myProfile, InquiryAnswers inquiry_answers) {
    this.myProfile = myProfile;
  }

  public MyProfile getMyProfile() {
    return myProfile;
  }

  public static class AnswersListContent {
    @SerializedName("id")
    final int id;

    @SerializedName("name")
    final String name;


    private AnswersListContent(
        int id,
        String name
    ) {
      this.id = id;
      this.name = name;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;

    }
  }

  public static class AnswersList {
  }

  public static class InquiryAnswers {
    @SerializedName("inquiry_answers")
    final AnswersList inquiryAnswers;

    @SerializedName("options")
    final AnswersList options;

    private InquiryAnswers(
        AnswersList list,
        AnswersList inquiryAnswers,
        AnswersList options
      ) {
      this.inquiryAnswers = inquiryAnswers;
      this.options = options;
    }

    public AnswersList getOptions() {
      return options;
    }
  }

  /**
   * Each field maps a snake_case JSON key, unlike the camelCase "myProfile" key that holds this
   * object. The fields are final and only the private constructor sets them.
   */
  public static class MyProfile {
    @SerializedName("sex")
    @Nullable
    private final String sex;

    @SerializedName("nickname")
    private final String nickName;

    @SerializedName("last_name")
    private final String lastName;

    @SerializedName("first_name")
    private final String firstName;

    @SerializedName("image")
    private final ProfileImage image;

    @SerializedName("fincrew")
    private final FincrewTags fincrewTags;

    /**
     * Kept as the raw JSON string; this class does no date parsing.
     */
    @SerializedName("birthday")
    private final String birthday;

    /**
     * Stored as read, which may be in metres or in centimetres; getHeight converts it to metres.
     */
    @SerializedName("height")
    private final float height;

    @SerializedName("is_fincrew")
    private final boolean isFincrew;

    @SerializedName("introduction")
    private final String introduction;

    @SerializedName("display_nickname")
    private final boolean displayNickname;

    @SerializedName("displayname")
    private final String displayName;



    private MyProfile(
        String lastName,
        String firstName,
        String displayName,
        String nickName,
        String sex,
        ProfileImage image,
        FincrewTags fincrewTags,
        String birthday,
        float height,
        boolean isFincrew,
        String introduction,
        boolean displayNickname
    ) {
      this.lastName = lastName;
      this.firstName = firstName;
      this.displayName = displayName;
      this.nickName = nickName;
      this.sex = sex;
      this.image = image;
      this.fincrewTags = fincrewTags;
      this.birthday = birthday;
      this.height = height;
      this.isFincrew = isFincrew;
      this.introduction = introduction;
      this.displayNickname = displayNickname;
    }

    /**
     * Builds a new Metre on each call. For example, 172 gives 1.72, while 1.65 passes through
     * unchanged.
     */
    public Metre getHeight() {

      // Values below 3 are already in metres, larger ones are centimetres
      if (height < 3) {
        return new Metre(height);

      }
      return new Metre(height / 100.0);

    }

    /**
     * Compares with TextUtils.equals, which accepts a null sex. "male" gives MALE and "female"
     * gives FEMALE. Null or any other string, "other" included, gives NONE_OF_THE_ABOVE.
     */
    public Sex getSex() {
      return TextUtils.equals("male", sex)
          ? Sex.MALE
          : TextUtils.equals("female", sex)
              ? Sex.FEMALE
              : TextUtils.equals("other", sex)
                  ? Sex.NONE_OF_THE_ABOVE
                  : Sex.NONE_OF_THE_ABOVE;
    }

    public String getBirthday() {
      return birthday;
    }

    public boolean getDisplayNickname() {
      return displayNickname;
    }

    public FincrewTags getFincrewTags() {
      return fincrewTags;
    }

    public String getFirstName() {
      return firstName;
    }

    public ProfileImage getImage() {
      return image;
    }

    public String getIntroduction() {
      return introduction;
    }

    public String getLastName() {
      return lastName;
    }

    public String getNickName() {
      return nickName;
    }

    @SuppressWarnings("unused")
    public boolean isFincrew() {
      return isFincrew;
    }
  }

  public static class ProfileImage {
    private final String url;

    public ProfileImage(String url, String thumbnailUrl, String originalUrl) {
      this.url = url;
    }

    public String getUrl() {
      return url;
    }
  }
}
