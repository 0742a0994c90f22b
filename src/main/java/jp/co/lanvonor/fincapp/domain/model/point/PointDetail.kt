package jp.co.lanvonor.fincapp.domain.model.point

/**
 * The rows of the point details list. Abstract rather than sealed: its rows are Java classes, which
 * cannot extend a Kotlin sealed class.
 */
abstract class PointDetail
