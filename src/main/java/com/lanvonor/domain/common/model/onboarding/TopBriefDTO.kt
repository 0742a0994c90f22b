/*
 * A scenario block subtype that forwards its image and text to the sealed TutorialScenarioBlockDTO
 * base.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class TopBriefDTO(dto: LegacyImageDTO.ImageDetailDTO?, text: String) :
    TutorialScenarioBlockDTO(dto, text)
