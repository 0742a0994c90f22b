package co.jp.lanvonor.domain.newtrial;

/**
 * A component that carries a payload of type T, which getData returns.
 */
public interface TryItemComponent<T> {
    /**まとめたのを返す**/
    T getData();
}
