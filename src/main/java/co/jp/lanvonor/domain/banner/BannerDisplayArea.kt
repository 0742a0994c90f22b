package co.jp.lanvonor.domain.banner

/**
 * Where a banner set is shown; areaName is the key the banner API knows it by.
 */
enum class BannerDisplayArea(val areaName: String) {
    OTHER("other"),
    TRY("try"),
    UNKNOWN("")
}
