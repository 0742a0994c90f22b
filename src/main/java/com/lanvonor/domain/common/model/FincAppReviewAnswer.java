/*
 * Records an app review answer: whether it was refused, fixed at construction, and a rating, which
 * stays 0 until setRating is called.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincAppReviewAnswer {
  @SerializedName("rating")
  private int rating;

  @SerializedName("is_refused")
  private final boolean isRefused;



  public FincAppReviewAnswer(boolean isRefused) {
    this.isRefused = isRefused;
  }

  public int getRating() {
    return rating;
  }

  public boolean isRefused() {
    return isRefused;
  }

  public void setRating( int value) {
    rating = value;
  }
}
