/*
 * A scenario block subtype that passes its optional image and its text unchanged to the sealed
 * parent.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class ToLifelogDTO(dto: LegacyImageDTO.ImageDetailDTO?, text: String) :
    TutorialScenarioBlockDTO(dto, text)
