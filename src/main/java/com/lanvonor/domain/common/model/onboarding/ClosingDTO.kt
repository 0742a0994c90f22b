/*
 * Passes an optional image detail and text unchanged to TutorialScenarioBlockDTO and adds no
 * fields of its own.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class ClosingDTO(
    dto: LegacyImageDTO.ImageDetailDTO?,
    text: String,
) : TutorialScenarioBlockDTO(
    dto, text
)
