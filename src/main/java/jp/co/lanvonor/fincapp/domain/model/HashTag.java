package jp.co.lanvonor.fincapp.domain.model;

import com.lanvonor.domain.common.model.FincHashTag;

import java.util.Objects;

/**
 * A hashtag offered while the user types a post: the tag and how many posts carry it. Two are
 * equal when tag and count are, so the suggestion list holds each once.
 */
public class HashTag {
    public final String tag;
    public final int count;

    public HashTag(FincHashTag hashTag) {
        this.tag = hashTag.tag;
        this.count = hashTag.count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HashTag)) return false;
        HashTag other = (HashTag) o;
        return count == other.count && Objects.equals(tag, other.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, count);
    }
}
