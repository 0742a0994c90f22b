/*
 * Maps a body-composition Type to request path strings for graph data or for records, with isGraph
 * choosing a variant for some types.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import com.lanvonor.domain.mydata.Type

fun toGraphRequest(
    isGraph: Boolean,
    type: Type,
): String = when (type
) {
    Type.BMI -> if (isGraph) "bmi_graph" else "bmi"
    Type.BMR -> if (isGraph) "bmr_graph" else "bmr"
    Type.BODY_AGE -> if (isGraph) "bodyage_graph" else "bodyage"
    // PROTEIN, BONE_MASS, SKELETAL_MUSCLE and SUB_FAT return their graph path even when isGraph is
    // false.
    Type.PROTEIN -> "protein_graph"
    Type.WATER -> if (isGraph) "water_graph" else "tbw"
    Type.BONE_MASS -> "bone_graph"
    Type.WEIGHT -> if (isGraph) "weight_graph" else "weight"
    // Both body-fat types share one pair of paths.
    Type.BODY_FAT,
    Type.FINC_SMART_SCALE_BODY_FAT -> if (isGraph) "bodyfat_graph" else "bodyfat"

    Type.SKELETAL_MUSCLE -> "muscle_graph"
    Type.SUB_FAT -> "subfat_graph"
    // VISCERAL_FAT returns the same string whether or not isGraph is set.
    Type.VISCERAL_FAT -> "visceralfat"
    Type.FINC_SMART_SCALE_VISCERAL_FAT -> "visfat_graph"
}

fun toRecordsRequest(
    isGraph: Boolean,
    type: Type,
): String = when (type
) {
    Type.BMI -> "bmi"
    Type.BMR -> "bmr"
    Type.BODY_AGE -> "bodyage"
    Type.PROTEIN -> "protein"
    // Only WATER depends on isGraph here: true gives water, false gives tbw.
    Type.WATER -> if (isGraph) "water" else "tbw"
    Type.BONE_MASS -> "bone"
    Type.WEIGHT -> "weight"
    Type.BODY_FAT,
    Type.FINC_SMART_SCALE_BODY_FAT -> "bodyfat"

    Type.SKELETAL_MUSCLE -> "muscle"
    Type.SUB_FAT -> "subfat"
    Type.VISCERAL_FAT -> "visceralfat"
    Type.FINC_SMART_SCALE_VISCERAL_FAT -> "visfat"
}
