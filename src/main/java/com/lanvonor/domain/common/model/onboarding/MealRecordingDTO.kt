/*
 * One tutorial block that passes an optional image and its text to TutorialScenarioBlockDTO.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class MealRecordingDTO(imageDetail: LegacyImageDTO.ImageDetailDTO?, text: String) :
    TutorialScenarioBlockDTO(imageDetail, text)
