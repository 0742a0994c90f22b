/*
 * Pairs an IndicationKind with its value kept as a raw string.
 */
package co.jp.lanvonor.domain.trial

import java.io.Serializable

data class Indication(val kind: IndicationKind, val value: String) : Serializable
