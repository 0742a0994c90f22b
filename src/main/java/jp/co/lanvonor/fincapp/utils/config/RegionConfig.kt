/*
 * Property form of isJapan(); from Java it is called isJapanRelease().
 */
package jp.co.lanvonor.fincapp.utils.config

/**
 * isJapan() を値として読むための別名（同じ判定）
 */
val isJapan: Boolean
    @JvmName("isJapanRelease") get() = isJapan()
