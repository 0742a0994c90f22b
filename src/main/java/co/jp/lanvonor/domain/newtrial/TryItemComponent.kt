package co.jp.lanvonor.domain.newtrial

/**
 * A component that carries a payload of type T.
 */
interface TryItemComponent<T> {
    /**まとめたのを返す**/
    val data: T
}
