/*
 * Maps the server's anchor string to a ranking position; parse returns NORMAL for any value that
 * matches none of the entries.
 */
package co.jp.lanvonor.domain.ranking

/**
 * ランキングの自分の位置
 */
enum class AnchorPosition(
    val serverString: String,
) {
    TOP("top"),
    BOTTOM("bottom"),
    NORMAL("normal");

    companion object {
        @JvmStatic
        fun parse(serverString: String): AnchorPosition =
            values().find { it.serverString == serverString } ?: NORMAL
    }
}
