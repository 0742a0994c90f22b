/*
 * Sealed parent of the ranking row data types, including divider, title and user rows.
 */
package jp.co.lanvonor.fincapp.ui.ranking

sealed class MyPageRankingViewData
