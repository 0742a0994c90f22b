/*
 * Checks rules of ConciergeChatActivity when it is opened from explicit deep-link intents, and
 * also checks two views used inside its chats. Each test takes a SignedIn session beforehand and
 * closes it afterwards. The link helper pins every URL to the concierge activity, so the activity
 * tests vary only the link's content: no scenario or block, a closing strategy, an unknown block,
 * and the terms block. The last two tests build MultipleProfileOptionView and BarChartView on
 * their own, then check the error toast and the rectangles drawn for the bars.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.lanvonor.domain.aichat.chatcontents.Chart;
import com.lanvonor.domain.aichat.chatcontents.ChartBody;
import com.lanvonor.domain.aichat.chatcontents.ChartHeader;
import com.lanvonor.domain.aichat.chatcontents.ChartType;
import com.lanvonor.domain.aichat.chatcontents.Configuration;
import com.lanvonor.domain.aichat.chatcontents.DataObject;
import java.util.ArrayList;
import java.util.List;
import jp.co.fincapp.R;
import jp.co.lanvonor.backend.BackendServer;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.barchart.BarChartView;
import jp.co.lanvonor.fincapp.ui.barchart.ConciergeBarChartDataSourceMapperKt;
import jp.co.lanvonor.fincapp.ui.common.MultipleProfileOptionView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** How the concierge reads its deep link: what it opens, how it may be closed, and the scenes bundled with the app. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConciergeChatRulesTest {
    private SignedIn session;
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        session = SignedIn.start();
        backend = session.backend;
    }

    @After
    public void close() {
        session.close();
    }

    /**
     * Setting the class name makes the intent explicit, so the activity is chosen by component
     * rather than by the URL's scheme or host.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClassName(RuntimeEnvironment.getApplication(), ConciergeChatActivity.class.getName());
    }

    @Test
    public void linkNamingNoScenarioNorBlockClosesAtOnce() {
        ConciergeChatActivity activity =
                Robolectric.buildActivity(ConciergeChatActivity.class, link("fincconcierge://openchat")).setup().get();
        // No waiting is needed: with nothing to open, the activity has already called finish by
        // the time setup returns.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonWithDialogAsksBeforeClosing() throws Exception {
        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class,
                link("fincconcierge://openchat?block_name=anonymous_upgrade&closing_strategy=close_button_with_dialog"))
                .setup().get();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(activity.getWindow().getDecorView(), "Register your e-mail") != null, 15));
        activity.findViewById(R.id.concierge_close_button).performClick();
        // The return value is ignored on purpose; the dialog is fetched and null-checked next,
        // which gives a clearer failure message.
        OnScreen.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2);

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a confirmation is asked", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.alert_when_close_chat), message.getText().toString());
        // The activity is still open while the confirmation is showing, so closing waits for the
        // user's answer.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownBlockShowsTheNetworkErrorScene() throws Exception {
        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class,
                link("finc://ai_chat?block_name=no_such_block")).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        assertTrue("the bundled error scene says what went wrong",
                OnScreen.waitFor(() -> OnScreen.findText(root, "Couldn't connect.") != null, 15));
        // The retry option is polled separately because it may appear after the error text.
        assertTrue("and offers to try again", OnScreen.waitFor(() -> OnScreen.findText(root, "Try again") != null, 10));
    }

    @Test
    public void termsBlockShowsTheBundledTerms() throws Exception {
        ConciergeChatActivity activity = Robolectric.buildActivity(ConciergeChatActivity.class,
                link("fincconcierge://openchat?block_name=terms_of_service")).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        assertTrue(OnScreen.waitFor(() -> OnScreen.findText(root, "Read the terms") != null, 15));
        OnScreen.findText(root, "Read the terms").performClick();
        assertTrue("the terms scene shows its text",
                OnScreen.waitFor(() -> OnScreen.findText(root, "agree to these Terms of Service") != null, 15));
    }

    /** The sign-up profile form (built as ProfileWithoutNameAiChatAnswerAction does): sent empty, it names the required fields. */
    @Test
    public void profileFormSentEmptyAsksForTheRequiredFields() {
        ConciergeChatActivity activity =
                Robolectric.buildActivity(ConciergeChatActivity.class, link("fincconcierge://openchat")).setup().get();
        // The form only needs a context, so the activity from the empty link serves here even
        // though it is already finishing.
        MultipleProfileOptionView form = new MultipleProfileOptionView(activity);
        form.findViewById(R.id.multiple_input_submit).performClick();
        // With nothing filled in, the three required field labels, joined by a comma and a space,
        // fill the format's single argument.
        assertEquals(activity.getString(R.string.onboarding_profile_error_message_format, "生年月日, 性別, 居住地"),
                ShadowToast.getTextOfLatestToast());
    }

    /** The AI chat's bar chart, given its data after its first layout (a chat row bound again), lays its bars out for it. */
    @Test
    public void barChartGivenItsDataAfterLayoutPlacesItsBarsWithTheirGradient() {
        BarChartView view = new BarChartView(RuntimeEnvironment.getApplication());
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        // The view is first laid out with no data; the data arrives afterwards, and the second
        // measure and layout are what must place the bars.
        view.measure(width, height);
        view.layout(0, 0, 300, 200);
        Chart chart = new Chart(new ChartHeader("Steps", "This week"), new ChartBody(ChartType.BAR,
                new Configuration(0, 100, List.of()), List.of(new DataObject("Mon", 50), new DataObject("Tue", 100))));
        view.setBarChartCoordinator(ConciergeBarChartDataSourceMapperKt.toConciergeBarChartCoordinator(chart));
        view.measure(width, height); // the next frame
        view.layout(0, 0, 300, 200);

        List<RectF> bars = new ArrayList<>();
        List<Shader> shaders = new ArrayList<>();
        // This Canvas subclass records each drawRoundRect call instead of drawing it, keeping a
        // copy of the rectangle so that later changes to the passed object cannot alter the
        // record, along with the paint's shader.
        view.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                bars.add(new RectF(rect));
                shaders.add(paint.getShader());
            }
        });
        // 300 px less the 48 px value column, 20 + 24 px padding and a 16 px bar leave 192 px between two bars;
        // the baseline sits 44 px above the bottom, and 50 and 100 of 0-100 rise half and all of the 132 px between.
        assertEquals(2, bars.size());
        // Traced: 300 − 48 − 20 − 24 − 16 = 192, so the bars start at 20 and 212 and are 16 wide;
        // the bottoms sit at 200 − 44 = 156; the tops are 156 − 66 = 90 for 50 and 156 − 132 = 24
        // for 100.
        assertEquals(new RectF(20, 90, 36, 156), bars.get(0));
        assertEquals(new RectF(212, 24, 228, 156), bars.get(1));
        // Only the presence of a shader is checked, not its colours.
        assertNotNull("the first bar's gradient", shaders.get(0));
        assertNotNull("the second bar's gradient", shaders.get(1));
    }
}
