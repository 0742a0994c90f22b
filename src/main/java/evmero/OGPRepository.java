package evmero;

import io.reactivex.Single;

public interface OGPRepository {
    /**
     * Returns an untyped Single, so callers cast the emitted result.
     */
    Single fetch(String url);
}
