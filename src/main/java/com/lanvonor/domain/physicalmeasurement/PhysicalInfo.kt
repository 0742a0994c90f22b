/*
 * Estimates basal metabolic rate from weight, height, age and sex with a linear formula in
 * megajoules, converted to kilocalories.
 */
package com.lanvonor.domain.physicalmeasurement

data class PhysicalInfo(
    val age: Int,
    val sex: com.lanvonor.domain.common.model.Sex,
) {
    fun calculateBasalMetabolicRate(weight: Float, height: Float): Double {
        // Every sex other than MALE gets the female correction.
        val correction = when (sex) {
            com.lanvonor.domain.common.model.Sex.MALE -> CORRECTION_SEX_MALE
            else -> CORRECTION_SEX_FEMALE
        }
        // Example: male, age 20, weight 60, height 160 gives 5.9305, times 1000 over 4.186, about
        // 1417.
        return (weight * WEIGHT_COEFFICIENT + height * HEIGHT_COEFFICIENT - age * AGE_COEFFICIENT - correction) * KILOJOULES_PER_MEGAJOULE / KILOJOULES_PER_KILOCALORIE
    }

    companion object {
        private const val CORRECTION_SEX_FEMALE = 0.9708
        private const val CORRECTION_SEX_MALE = 0.4235
        private const val WEIGHT_COEFFICIENT = 0.0481
        private const val HEIGHT_COEFFICIENT = 0.0234
        private const val AGE_COEFFICIENT = 0.0138
        private const val KILOJOULES_PER_MEGAJOULE = 1000
        private const val KILOJOULES_PER_KILOCALORIE = 4.186
    }
}
