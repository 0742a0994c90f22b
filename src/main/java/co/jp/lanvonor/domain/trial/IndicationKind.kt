/*
 * Maps string keys to indication kinds; unknown keys and the empty key both parse to NONE.
 */
package co.jp.lanvonor.domain.trial

enum class IndicationKind(val key: String) {
  NONE(""),
  TIME("time"),
  CALORIE("kilocalories"),
  LEVEL("level"),
  SALT("quantity");

  companion object {
    fun parse(key: String): IndicationKind =
        IndicationKind.values().find { it.key == key } ?: IndicationKind.NONE
  }
}
