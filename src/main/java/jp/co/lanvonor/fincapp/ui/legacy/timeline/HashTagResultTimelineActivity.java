package jp.co.lanvonor.fincapp.ui.legacy.timeline;

import android.content.Context;
import android.content.Intent;

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;

public abstract class HashTagResultTimelineActivity extends FincTrackedActivity implements TimelineFragment.TimelineInterface {

    /**
     * The hash tag goes under the "hash_tag" extra. The receiving screen must read the same key.
     */
    public static Intent createIntent(Context context, String hashTag) {
        Intent intent = new Intent(context, HashTagResultTimelineActivity.class);
        intent.putExtra("hash_tag", hashTag);
        return intent;
    }

}
