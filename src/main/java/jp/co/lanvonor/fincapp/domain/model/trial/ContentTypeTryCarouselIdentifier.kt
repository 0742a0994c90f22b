/*
 * Identifies a Try carousel by the content type string it shows.
 */
package jp.co.lanvonor.fincapp.domain.model.trial

class ContentTypeTryCarouselIdentifier(val contentType: String) : TryCarouselIdentifier()
