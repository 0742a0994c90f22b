/*
 * Drives the group step ranking end to end against the test backend inside a SignedIn scope. The
 * signed-in user creates a group through the app's own service, and a second account, made
 * straight on the backend, joins it with a PATCH on the group's signature. Both post steps for the
 * current hour. The test then checks that the ranking deep link resolves to RankingDetailActivity,
 * builds that activity and polls until the rows read by rows match the expected order. rows
 * scrolls the list from top to bottom and keys each bound row by its adapter position, so recycled
 * views and repeated passes cannot duplicate or reorder entries.
 */
package jp.co.lanvonor.fincapp.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lanvonor.data.devicesensor.StepBulkDTO;
import com.lanvonor.data.devicesensor.StepCountDTO;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A group's step ranking, opened by its deep link, lists its members by this week's steps with their ranks. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankingDetailJobTest {
    @Test
    public void rankingDetailListsMembersByTheirSteps() throws Exception {
        try (SignedIn s = SignedIn.start()) {
            // Calls made through these services go out as the signed-in user; calls through PartE
            // carry the other account's token explicitly.
            FincServiceFactory services = FincServiceFactory.getInstance(RuntimeEnvironment.getApplication());
            // The user's group, as the group-creation screen posts it; another user joins it by its invitation link.
            int group = services.createSocialGroupService().postSocialGroup("Walkers", List.of(),
                    MultipartBody.Part.createFormData("image", "g.png", RequestBody.create(new byte[0], MediaType.get("image/png"))))
                    .blockingFirst().getId();
            // The returned JSON supplies both the other user's access_token, used for the join and
            // the step post, and finc_user_id, which forms the expected name "user" plus that id.
            JsonObject auth = PartE.signUp(s.backend);
            String other = auth.get("access_token").getAsString();
            // The join is a PATCH, which PartE.request (HttpURLConnection) cannot send.
            new OkHttpClient().newCall(new Request.Builder().url(s.backend.url() + "/v1/user_statuses/"
                    + s.backend.store.social.groups.get(group).signature).header("X-Original-Host", "grouper.service.example")
                    .header("Authorization", "Bearer " + other).patch(RequestBody.create(new byte[0])).build()).execute().close();
            // This week's steps: the user's as the step workers post them, the other's from their own phone.
            String hour = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            // blockingAwait makes sure the user's count is stored before the screen opens, so the
            // ranking cannot load without it.
            services.createLifeLogService().postBulk(new StepBulkDTO("sensors", List.of(new StepCountDTO(hour, 3000)))).blockingAwait();
            // The other user's count uses the same hour string and the datetime and steps fields,
            // wrapped in a steps_counts array for the bulk endpoint.
            JsonObject count = new JsonObject();
            count.addProperty("datetime", hour);
            count.addProperty("steps", 5000);
            PartE.request(s.backend, "POST", "front", "/lifelog/v1/users/me/steps/device_default/bulk", other,
                    "{\"steps_counts\":[" + count + "]}");

            // The ranking code is the group id appended to steps_social_group_; group 12, for
            // example, gives steps_social_group_12.
            Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(RuntimeEnvironment.getApplication(),
                    "finc://rankings?ranking_code=steps_social_group_" + group);
            // buildActivity starts the named class whatever the intent targets, so the routing of
            // the link is checked here first.
            assertEquals(RankingDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
            View root = Robolectric.buildActivity(RankingDetailActivity.class, intent).setup().get().getWindow().getDecorView();
            // Below the user's own row (pinned on top), everyone by their steps.
            String me = "user" + s.userId + " 3000";
            // The user's 3000 steps are below the other's 5000, so the other ranks 1 and the user
            // 2; the user's row appears twice, once pinned and once in its ranked place.
            List<String> expected = List.of("2 " + me, "1 user" + auth.get("finc_user_id").getAsInt() + " 5000", "2 " + me);
            // The failure message carries the last rows read, so a mismatch shows what was
            // actually on screen.
            assertTrue("ranked: " + rows(root), OnScreen.waitFor(() -> rows(root).equals(expected), 15));
        }
    }

    /** The ranking's rows as shown, scrolled through as a user would: rank, name, steps. */
    private static List<String> rows(View root) {
        // Keyed by adapter position, so the values come out in list order, and a row seen on
        // several passes just overwrites itself.
        java.util.TreeMap<Integer, String> rows = new java.util.TreeMap<>();
        RecyclerView list = root.findViewById(com.lanvonor.data.R.id.recycler_view);
        // Before the list or its adapter exists, an empty list is returned, and waitFor keeps
        // polling.
        if (list == null || list.getAdapter() == null) return List.of();
        // Scrolls far past the top so reading always starts at the first row.
        list.scrollBy(0, -100_000);
        // Runs itemCount + 1 passes of half a screen each; with 3 items, for example, that is 4
        // passes.
        for (int n = 0; n <= list.getAdapter().getItemCount(); n++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView rank = row.findViewById(R.id.rank);
                // Children without a rank view are skipped, so only member rows are collected.
                if (rank == null) continue;
                rows.put(list.getChildAdapterPosition(row), rank.getText() + " "
                        + ((TextView) row.findViewById(R.id.user_name)).getText() + " " + ((TextView) row.findViewById(R.id.step_count)).getText());
            }
            // At least one pixel, so a list of zero height still moves.
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        }
        return new ArrayList<>(rows.values());
    }
}
