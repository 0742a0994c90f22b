/*
 * Defines tutorial log action names and parameter maps; each subclass supplies its two action
 * names, while all of them share the same maps.
 */
package com.lanvonor.domain.tutorial

import java.io.Serializable

/**
 * チュートリアルのログの定義
 */
sealed class TutorialLog : Serializable {
    abstract val ACTION_NAME: String
    abstract val ACTION_NAME_CANCEL: String
    /**
     * The next and finish maps differ only in the button value, and the cancel map carries just
     * the pattern.
     */
    val PARAM_MAP_NEXT = mapOf(KEY_PATTERN to VALUE_PATTERN_CHARGED_ONBO, "button" to "next")
    val PARAM_MAP_FINISH = mapOf(KEY_PATTERN to VALUE_PATTERN_CHARGED_ONBO, "button" to "finish")
    val PARAM_MAP_CANCEL = mapOf(KEY_PATTERN to VALUE_PATTERN_CHARGED_ONBO)
    val KEY_SCENE_INDEX = "scene_index"

    /**
     * ナビゲーションのチュートリアルログ詳細
     */
    object NavigationTutorialLog : TutorialLog() {
        override val ACTION_NAME = "tutorial"
        override val ACTION_NAME_CANCEL = "tutorial_cancel_button"
    }

    companion object {
        private const val KEY_PATTERN = "pattern"
        private const val VALUE_PATTERN_CHARGED_ONBO = "charged_onbo"
    }
}
