package com.lanvonor.domain.lifelog.datasource

/**
 * 選択状態を表すsealed class.
 *
 * Exist: 選択されたデータ取集元が存在する状態
 */
sealed class Selected {
    /**
     * Each subtype must expose the currently selected visible data source here.
     */
    abstract val value: SleepVisibleDataSource?
}
