/*
 * Loads the TutorialScenario for a given TutorialType, emitting it once through a Single.
 */
package com.lanvonor.domain.onboarding;

import com.lanvonor.domain.tutorial.TutorialScenario;
import com.lanvonor.domain.tutorial.TutorialType;

import io.reactivex.Single;

public interface OnboardingSceneRepository {

    Single<TutorialScenario> tutorialScenario(TutorialType type);
}
