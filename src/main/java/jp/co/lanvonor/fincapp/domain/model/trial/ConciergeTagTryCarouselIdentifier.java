/*
 * Identifies a try carousel by a concierge tag id, an immutable int fixed at construction and read
 * back through getConciergeTagId.
 */
package jp.co.lanvonor.fincapp.domain.model.trial;

public final class ConciergeTagTryCarouselIdentifier extends TryCarouselIdentifier {
    private final int conciergeTagId;


    public ConciergeTagTryCarouselIdentifier(int conciergeTagId) {
        // The concierge tag id alone identifies this carousel.
        super();
        this.conciergeTagId = conciergeTagId;
    }


    public final int getConciergeTagId() {
        return this.conciergeTagId;
    }


}
