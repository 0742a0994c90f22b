package com.lanvonor.domain.tutorial;

import java.io.Serializable;

/**
 * Each variant has only INSTANCE, but being Serializable, a deserialized copy is a new object.
 * instanceof checks still work after that; == against INSTANCE does not.
 */
public interface TutorialType extends Serializable {
  final class DefaultTutorial implements TutorialType {
    public static final TutorialType.DefaultTutorial INSTANCE = new TutorialType.DefaultTutorial();

    private DefaultTutorial() {
    }
  }

  final class LoseWeightTutorial implements TutorialType {
    public static final TutorialType.LoseWeightTutorial INSTANCE = new TutorialType.LoseWeightTutorial();

    private LoseWeightTutorial() {
    }
  }

  final class FitStatsTutorial implements TutorialType {
    public static final TutorialType.FitStatsTutorial INSTANCE = new TutorialType.FitStatsTutorial();

    private FitStatsTutorial() {
    }
  }

  final class MileTop implements TutorialType {
    public static final TutorialType.MileTop INSTANCE = new TutorialType.MileTop();

    private MileTop() {
    }
  }
}
