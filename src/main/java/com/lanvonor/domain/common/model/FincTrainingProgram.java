/*
 * Holds one training program's id, title and raw place string, and maps that string to a
 * FincTrainingPlace constant.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class FincTrainingProgram {
  @SerializedName("id")
  public final int id;
  @SerializedName("title")
  public final String title;
  @SerializedName("place")
  public final String place;

  public FincTrainingProgram(int id, String title, String place) {
    this.id = id;
    this.title = title;
    this.place = place;
  }

  /**
   * Each constant pairs with the exact place string that getPlace compares against.
   */
  public enum FincTrainingPlace {
    PLACE_GYM("gym"),
    PLACE_HOME("home"),
    PLACE_NONE("none");


    private final String place;

    FincTrainingPlace(String place) {
      this.place = place;
    }

    public String getValue() {
      return place;
    }
  }

  /**
   * Compares the stored place with each constant's value in declaration order and returns the
   * first exact, case-sensitive match. For example, "home" gives PLACE_HOME. A null, unknown or
   * differently cased value such as "Gym" falls through to PLACE_NONE, so the result is never
   * null.
   */
  @NonNull
  public FincTrainingPlace getPlace() {
    for (FincTrainingPlace fincTrainingPlace : FincTrainingPlace.values()) {
      if (TextUtils.equals(fincTrainingPlace.getValue(), this.place)) return fincTrainingPlace;
    }
    return FincTrainingPlace.PLACE_NONE;
  }
}
