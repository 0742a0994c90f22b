/*
 * Sealed base for every row type the ranking list adapter shows.
 */
package jp.co.lanvonor.fincapp.ui.ranking

sealed class RankingDetailViewData
