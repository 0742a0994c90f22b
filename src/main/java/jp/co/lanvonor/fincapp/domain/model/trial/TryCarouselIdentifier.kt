package jp.co.lanvonor.fincapp.domain.model.trial

/**
 * Sealed, so a `when` over identifiers can be exhaustive without an else branch.
 */
sealed class TryCarouselIdentifier
