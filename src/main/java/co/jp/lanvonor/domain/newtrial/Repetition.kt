/*
 * Wraps a single repetition count; no range is enforced on it here.
 */
package co.jp.lanvonor.domain.newtrial

data class Repetition(
    val repetitions: Int
)
