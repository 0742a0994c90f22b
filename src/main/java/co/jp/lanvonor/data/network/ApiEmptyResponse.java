package co.jp.lanvonor.data.network;

public final class ApiEmptyResponse<T> extends ApiResponse<T> {
    /**
     * Subclasses carrying no payload must not be read as holding data.
     */
    public ApiEmptyResponse() {
        // null because it's empty response
        super((T) null);
    }
}
