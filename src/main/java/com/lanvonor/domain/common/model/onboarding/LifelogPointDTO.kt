/*
 * Lifelog point block: passes a nullable image detail and text to TutorialScenarioBlockDTO.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class LifelogPointDTO(
    dto: LegacyImageDTO.ImageDetailDTO?,
    text: String,
) : TutorialScenarioBlockDTO(dto, text)
