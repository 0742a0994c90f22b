package jp.co.lanvonor.fincapp.ui.mileuse;

import static jp.co.lanvonor.fincapp.ui.PartE.text;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.MainActivity;
import jp.co.lanvonor.fincapp.ui.PartE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J42: the MILE tab, opened by its link, shows the miles the user earned and the products to exchange. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MileTabJobTest {

    @Test
    public void mileTabShowsBalanceAndProducts() throws Exception {
        try (SignedIn user = SignedIn.start()) {
            // Earned on the mileage-activity screen: a self-reported daily walk.
            PartE.request(user.backend, "POST", "api-two", "/v1/mileage_activities/self_report",
                    user.token(), "{\"code\":\"walk_8000\"}");
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("finc://mile"))
                    .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            // The products come with their own request, which a loaded machine answers later.
            jp.co.lanvonor.fincapp.ui.PartA.until(() -> text(activity.getWindow().getDecorView()).contains("Sports water bottle"));
            String screen = text(activity.getWindow().getDecorView());
            System.out.println("MILE SCREEN\n" + screen);
            assertTrue(screen, screen.contains("Sports water bottle"));
            assertTrue(screen, screen.contains("10"));
        }
    }
}
