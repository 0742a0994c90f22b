/*
 * Holds one page of results with a flag saying whether another page follows, and computes equality
 * and hash code from both.
 */
package jp.co.lanvonor.fincapp.domain.model.common;

import java.io.Serializable;
import java.util.List;

public class PagingResult<T> implements Serializable {
    private final boolean hasNextPage;
    private final List<T> result;

    public PagingResult(boolean hasNextPage, List<T> result) {
        this.hasNextPage = hasNextPage;
        this.result = result;
    }

    /**
     * Infers the flag from content: an empty list means no next page and any non-empty list means
     * more may follow; a null list throws NullPointerException here.
     */
    public PagingResult(List<T> result) {
        this.hasNextPage = !result.isEmpty();
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PagingResult that = (PagingResult) o;

        if (hasNextPage != that.hasNextPage) return false;
        return result.equals(that.result);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination: for a true flag and a list hash h, the result
        // is 31 + h.
        int result1 = (hasNextPage ? 1 : 0);
        result1 = 31 * result1 + result.hashCode();
        return result1;
    }

    public List<T> getResult() {
        return result;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }
}
