/*
 * Builds a UserFollowView on an AppCompat-themed application context and binds it twice: first to
 * a user with no jobs, then to a user with one visible job. It then checks that the jobs text view
 * is visible and shows that job's name. Test users are parsed from JSON with Gson into
 * UserBasicInfo, so each one lists only the fields it needs.
 */
package jp.co.lanvonor.fincapp.ui.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A user row reused for another user shows that user's jobs, as in a scrolled search result list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserFollowViewTest {
    @Test
    public void reusedRowShowsTheNextUsersJobs() {
        UserFollowView row = new UserFollowView(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light), null);
        // Binding a jobless user first means the second bind must undo the first bind's state;
        // binding in the other order would only test a fresh row.
        row.setUser(user("{\"fincUserId\":2,\"displayName\":\"A\",\"kind\":\"NONE\"}"), 0, false);
        row.setUser(user("{\"fincUserId\":3,\"displayName\":\"B\",\"kind\":\"NONE\","
                + "\"jobs\":[{\"id\":1,\"name\":\"看護師\",\"visible\":true}]}"), 1, false);
        TextView jobs = row.findViewById(R.id.user_jobs);
        assertEquals(View.VISIBLE, jobs.getVisibility());
        assertEquals("看護師", jobs.getText().toString());
    }

    /**
     * Gson leaves any field missing from the JSON unset on the parsed object.
     */
    private static UserBasicInfo user(String json) {
        return new Gson().fromJson(json, UserBasicInfo.class);
    }
}
