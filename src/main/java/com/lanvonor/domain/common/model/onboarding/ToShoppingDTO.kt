/*
 * A scenario block subtype; the image may be null, and the text is required by the parent's
 * constructor.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class ToShoppingDTO(dto: LegacyImageDTO.ImageDetailDTO?, text: String) :
    TutorialScenarioBlockDTO(dto, text)
