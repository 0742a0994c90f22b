/*
 * Immutable pair of a hashtag's text and the number of contents using it, with value equality over
 * both fields.
 */
package jp.co.lanvonor.fincapp.domain.model.trial;

public class TryHashTag {


    private final String hashTag;
    private final int contentsCount;

    public TryHashTag(String hashTag, int contentsCount) {
        this.hashTag = hashTag;
        this.contentsCount = contentsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TryHashTag that = (TryHashTag) o;

        // Equal only for the same runtime class with equal counts and equal text, where two null
        // texts count as equal.
        if (contentsCount != that.contentsCount) return false;
        return hashTag != null ? hashTag.equals(that.hashTag) : that.hashTag == null;
    }

    @Override
    public int hashCode() {
        // A null tag hashes as 0, so a null tag with count 5 gives 31 * 0 + 5 = 5, consistent with
        // equals comparing both fields.
        int result = hashTag != null ? hashTag.hashCode() : 0;
        result = 31 * result + contentsCount;
        return result;
    }

    public int getContentsCount() {
        return contentsCount;
    }

    public String getHashTag() {
        return hashTag;
    }
}
