package co.jp.lanvonor.domain.cache;

/**
 * Stateless singleton that accepts every cache entry, whatever cachedAt holds.
 */
public final class AlwaysValidStrategy implements CacheStrategy {

    public final static AlwaysValidStrategy INSTANCE = new AlwaysValidStrategy();

    private AlwaysValidStrategy() {
    }

    @Override
    public boolean isValid(Long cachedAt) {
        return true;
    }
}
