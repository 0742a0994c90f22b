/*
 * Unchecked exception that carries an integer error code, read back through getErrorCode; it sets
 * no message or cause.
 */
package co.jp.lanvonor.data.ads;

public final class NativeAdException extends IllegalStateException {
    private final int errorCode;

    public NativeAdException(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
