/*
 * Adds no members and hands its nullable image and text to TutorialScenarioBlockDTO.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class FitStatsBriefDTO constructor(
    image: LegacyImageDTO.ImageDetailDTO?,
    text: String
): TutorialScenarioBlockDTO(image, text)
