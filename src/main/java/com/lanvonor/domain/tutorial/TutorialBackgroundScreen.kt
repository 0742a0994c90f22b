/*
 * Lists the screens that can sit behind the tutorial, each flagging whether the toolbar and bottom
 * navigation show; entries given no arguments show both.
 */
package com.lanvonor.domain.tutorial

/**
 * チュートリアルの背景に表示する画面
 */
enum class TutorialBackgroundScreen(
    val showsToolBar: Boolean = true,
    val showsBottomNav: Boolean = true
) {
    // Root Tab
    HOME,
    MYDATA,
    SEARCH,
    PROGRAM,
    MILE,
    MYSPACE,

    // Gacha Screens
    GACHA_TOP_WEB_VIEW(false, false),
    GACHA_ATARI_WEB_VIEW(false, false),

    // Scrolled HOME screens
    SCROLLED_HOME_1(false, true),
    SCROLLED_HOME_2(false, true),
    SCROLLED_HOME_3(false, true),
}
