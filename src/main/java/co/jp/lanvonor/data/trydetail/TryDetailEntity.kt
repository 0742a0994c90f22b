package co.jp.lanvonor.data.trydetail

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A cached try content with all its components.
 */
class TryDetailEntity {
    @Embedded
    lateinit var tryContent: TryContentEntity

    @Relation(parentColumn = "id", entityColumn = "contentId")
    lateinit var components: List<TryComponentEntity>
}
