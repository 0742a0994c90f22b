package jp.co.lanvonor.fincapp.ui.top

/**
 * おすすめ体験カルーセルの識別子
 */
object CarouselFeaturedIdentifier : TopItemViewIdentifier()
