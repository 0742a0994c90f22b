package co.jp.lanvonor.domain.cache;

/**
 * Stateless singleton that rejects every cache entry, whatever cachedAt holds.
 */
public final class AlwaysInvalidStrategy implements CacheStrategy {

    public final static AlwaysInvalidStrategy INSTANCE = new AlwaysInvalidStrategy();

    private AlwaysInvalidStrategy() {
    }

    @Override
    public boolean isValid(Long cachedAt) {
        return false;
    }
}
