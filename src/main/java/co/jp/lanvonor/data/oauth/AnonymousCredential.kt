/*
 * Wraps a raw anonymous credential string in a distinct type.
 */
package co.jp.lanvonor.data.oauth

data class AnonymousCredential(val rawValue: String)
