package co.jp.lanvonor.domain.banner

/**
 * What tapping a banner does.
 */
sealed class ActionType
