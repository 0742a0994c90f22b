// Stand-in for the app's backend: UI part A (launch, forced update, log-in, account settings,
// partner OAuth, tutorials), answered from what the app sent and the Store holds.
package jp.co.lanvonor.backend;

import static jp.co.lanvonor.backend.BackendServer.map;

import com.sun.net.httpserver.HttpExchange;

import jp.co.lanvonor.backend.BackendServer.Reply;

final class SettingsApi {
    private SettingsApi() {
    }

    static void register(BackendServer b) {
    }

    /**
     * The server's update gate: when a required version is set, an app sending an older
     * App-Version gets 409 with FincUpdateInfo {force_update, required_version} on any request.
     */
    static Reply versionGate(Store store, HttpExchange exchange) {
        String sent = exchange.getRequestHeaders().getFirst("App-Version");
        if (store.requiredVersion == null || sent == null || compareVersions(sent, store.requiredVersion) >= 0) {
            return null;
        }
        return Reply.json(409, map("force_update", true, "required_version", store.requiredVersion));
    }

    /** Compares dotted versions number by number ("10.8.0" < "10.10.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
