package com.lanvonor.domain.popup

/**
 * 「特定のイベントが発生した時の挙動」
 */
sealed class ActionType
