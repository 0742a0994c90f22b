/*
 * Reads the capabilities of the active network and answers two questions from them; any missing
 * piece along the way makes both answers false.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object FincNetworkUtils {

    /**
     * インターネットに接続できるネットワークがあるかどうか
     */
    fun isOnline(context: Context): Boolean =
        activeCapabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

    /**
     * 現在のネットワークがWi-Fiかどうか
     */
    fun isWifi(context: Context): Boolean =
        activeCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

    /**
     * Null when the ConnectivityManager, an active network or that network's capabilities are
     * unavailable. INTERNET only says the network claims internet access, not that it was
     * validated.
     */
    private fun activeCapabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }
}
