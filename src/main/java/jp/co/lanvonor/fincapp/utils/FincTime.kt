/*
 * Wraps System.currentTimeMillis in one companion function.
 */
package jp.co.lanvonor.fincapp.utils

/**
 * 時間に関するutil
 */
abstract class FincTime {
    companion object {
        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }
}
