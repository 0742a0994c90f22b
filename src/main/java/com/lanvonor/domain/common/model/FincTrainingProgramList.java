/*
 * Pairs the list of training programs with the max_size value from the same response. Both are set
 * once through the constructor, and the class is marked Serializable.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincTrainingProgramList implements Serializable {
  @SerializedName("training_programs")
  public final ArrayList<FincTrainingProgram> trainingPrograms;

  @SerializedName("max_size")
  public final int maxSize;

  public FincTrainingProgramList(ArrayList<FincTrainingProgram> trainingPrograms, int maxSize) {
    this.trainingPrograms = trainingPrograms;
    this.maxSize = maxSize;
  }

}
