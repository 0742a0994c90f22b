/*
 * A scenario block subtype with no members of its own; the image and text are stored by the
 * parent.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO

class ToMealRecordDTO(dto: LegacyImageDTO.ImageDetailDTO?, text: String) :
    TutorialScenarioBlockDTO(dto, text)
