package co.jp.lanvonor.data.trydetail

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.lanvonor.domain.common.model.newtrial.FincPresentation
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType

/**
 * One cached component of a try content. data holds the component's data object as JSON; an id
 * of 0 lets SQLite pick the key.
 */
@Entity(
    tableName = "tryComponent",
    foreignKeys = [ForeignKey(
        entity = TryContentEntity::class,
        parentColumns = ["id"],
        childColumns = ["contentId"],
        onDelete = ForeignKey.CASCADE
    )]
)
@TypeConverters(TryComponentEntity.FincTryComponentTypeConverter::class, TryComponentEntity.FincPresentationConverter::class)
data class TryComponentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val contentId: Long,
    val type: FincTryComponentType?,
    val data: String?,
    val separatorType: FincPresentation?,
    val logIdentifier: String?
) {
    /**
     * Stored by constant name, so the wire strings may change without touching stored rows.
     */
    class FincTryComponentTypeConverter {
        @TypeConverter
        fun toString(type: FincTryComponentType?): String? = type?.name

        @TypeConverter
        fun toType(name: String?): FincTryComponentType? =
            name?.let { n -> FincTryComponentType.values().firstOrNull { it.name == n } }
    }

    class FincPresentationConverter {
        @TypeConverter
        fun toString(presentation: FincPresentation?): String? = presentation?.separatorType

        @TypeConverter
        fun toPresentation(separatorType: String?): FincPresentation? = separatorType?.let { FincPresentation(it) }
    }
}
