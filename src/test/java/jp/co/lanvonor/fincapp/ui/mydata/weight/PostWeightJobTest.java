package jp.co.lanvonor.fincapp.ui.mydata.weight;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.Date;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity;
import jp.co.lanvonor.fincapp.ui.mypage.SignedIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J12: the weight form WeightPresenterImpl opens (PostActivity "weight") saves the entered weight. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostWeightJobTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("finc.backend.url", backend.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("finc.backend.url");
        backend.stop();
    }

    @Test
    public void enteredWeightIsSavedAndListed() throws Exception {
        SignedIn.user(backend, "{\"sex\":1}");
        PostActivity post = Robolectric.buildActivity(PostActivity.class,
                PostActivity.createIntent(RuntimeEnvironment.getApplication(), "weight", new Date())).setup().get();
        View button = post.findViewById(R.id.post);
        assertTrue("the form loads the day's weight", SignedIn.await(() -> button != null && inner(button).isEnabled()));
        ((TextView) post.findViewById(R.id.weight)).setText("64.5");
        inner(button).performClick();
        assertTrue("the weight is saved at the backend", SignedIn.await(() -> {
            try {
                return SignedIn.get(backend, "api-dietcoach.example", "/v3/weights").contains("64.5");
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    /** The FincValidationButton's own button, which takes the taps. */
    private static View inner(View view) {
        if (view instanceof Button) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = inner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return view instanceof ViewGroup ? null : view;
    }
}
