// Stand-in for the app's backend: the record jobs (weight, meals, steps, sleep).
package jp.co.lanvonor.backend;

final class RecordApi {
    private RecordApi() {
    }

    static void register(BackendServer b) {
    }
}
