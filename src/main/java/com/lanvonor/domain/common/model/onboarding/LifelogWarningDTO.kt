/*
 * Lifelog warning block: passes a nullable image detail and text to TutorialScenarioBlockDTO.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class LifelogWarningDTO(
    dto: LegacyImageDTO.ImageDetailDTO?,
    text: String,
) : TutorialScenarioBlockDTO(dto, text)
