package jp.co.lanvonor.fincapp.domain.model.trial

/**
 * Identifies one Try carousel. Abstract rather than sealed: ConciergeTagTryCarouselIdentifier is a
 * Java class, which cannot extend a Kotlin sealed class.
 */
abstract class TryCarouselIdentifier
