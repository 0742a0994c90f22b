/*
 * Passes an optional image detail and a text unchanged to TutorialScenarioBlockDTO.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class PointShoppingDTO(
    dto: LegacyImageDTO.ImageDetailDTO?,
    text : String
) : TutorialScenarioBlockDTO(dto, text)
