/*
 * Like the other scenario blocks, it only forwards its optional image and its text to
 * TutorialScenarioBlockDTO.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class ToMealImageAnalysisDTO(dto: LegacyImageDTO.ImageDetailDTO?, text: String) :
    TutorialScenarioBlockDTO(dto, text)
