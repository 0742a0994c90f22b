/*
 * Sends a migration action log: sendMigrationLog converts the numeric id to text, wraps it in a
 * MigrationLog and passes it to the shared Kinesis Firehose tracker instance.
 */
package jp.co.lanvonor.fincapp.domain.oauth;

import jp.co.lanvonor.analytics.tracking.models.internal.MigrationLog;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;

public final class MigrationActionLog {

    public static final MigrationActionLog INSTANCE = new MigrationActionLog();

    private MigrationActionLog() {
    }

    public static final void sendMigrationLog(int migrationId) {
        KinesisFirehoseTracker.Companion.getInstance().saveFincAppActionLog(new MigrationLog(String.valueOf(migrationId)));
    }
}
