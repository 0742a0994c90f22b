package co.jp.lanvonor.domain.cache;

/**
 * Decides whether a cache entry saved at a given epoch-millisecond time may still be used.
 */
public interface CacheStrategy {

    boolean isValid(Long cachedAt);

}
