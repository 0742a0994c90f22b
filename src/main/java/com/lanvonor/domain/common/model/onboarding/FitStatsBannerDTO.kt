/*
 * Passes an optional image and a text to TutorialScenarioBlockDTO and adds nothing else.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class FitStatsBannerDTO constructor(
    image: LegacyImageDTO.ImageDetailDTO?,
    text: String
): TutorialScenarioBlockDTO(image, text)
