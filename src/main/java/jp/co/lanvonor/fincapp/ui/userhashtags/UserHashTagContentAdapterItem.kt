/*
 * Common parent of the three kinds of row the hashtag content adapter shows.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

sealed class UserHashTagContentAdapterItem
