package jp.co.lanvonor.fincapp.domain.model.point

/**
 * Sealed, so a when over PointDetail can be exhaustive without an else branch.
 */
sealed class PointDetail
