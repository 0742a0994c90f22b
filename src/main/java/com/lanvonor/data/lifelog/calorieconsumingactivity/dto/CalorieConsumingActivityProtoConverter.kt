package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.Exclusion
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode
import com.lanvonor.domain.lifelog.calorieconsumingactivity.SecondSource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.Source
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UnknownSource
import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto

internal fun CalorieConsumingActivityProto.CalorieConsumingActivity.toDomain(): CalorieConsumingActivity {
    val imageUrl = ImageUrl(
        original = this.image.original.url,
        medium = this.image.medium?.url,
        small = this.image.small?.url,
    )
    val sources = this.sourcesList.map { it.toDomain() }
    val exclusions = this.exclusionsList.map { it.toDomain() }

    return CalorieConsumingActivity(
        code = code,
        title = title,
        imageUrl = imageUrl,
        sources = sources,
        exclusions = exclusions,
    )
}

internal fun CalorieConsumingActivityProto.Source.toDomain(): Source {
    // Only SECOND_SOURCE carries data. An unset case and a null case both map to UnknownSource, so
    // a Source with nothing set becomes UnknownSource instead of failing.
    return when (this.dataCase) {
        CalorieConsumingActivityProto.Source.DataCase.SECOND_SOURCE -> this.secondSource.toDomain()
        CalorieConsumingActivityProto.Source.DataCase.DATA_NOT_SET -> UnknownSource
        null -> UnknownSource
    }
}

internal fun CalorieConsumingActivityProto.SecondSource.toDomain(): SecondSource {
    return SecondSource(
        defaultValue = this.defaultValue,
    )
}

internal fun CalorieConsumingActivityProto.Exclusion.toDomain(): Exclusion {
    // The raw code string is resolved through ExclusionCode.fromString, and the name is passed
    // through unchanged.
    return Exclusion(
        code = ExclusionCode.fromString(this.code),
        name = this.name,
    )
}
