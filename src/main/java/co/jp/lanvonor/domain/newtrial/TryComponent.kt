package co.jp.lanvonor.domain.newtrial

/**
 * One block of a Try page. id is -1 when the block has no id of its own; logIdentifier names the
 * block in click logs.
 */
abstract class TryComponent(val id: Int = -1) {
    open val logIdentifier: String? = null
}
