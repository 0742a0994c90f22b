/*
 * Checks where FincUrlSchemeUtils sends links, by host and scheme, and how the open-link log
 * splits a link into params. Each result is read off the returned intent's component, action and
 * data, or off the log's text form.
 */
package jp.co.lanvonor.fincapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.co.lanvonor.analytics.tracking.models.internal.OpenDeeplinkEventLog;
import jp.co.lanvonor.fincapp.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * finc:// deep links open the screen their host names; other schemes are viewed as they are. The link opened is
 * logged whole, its query included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlSchemeRoutingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void myPageLinksOpenTheMainScreenWithTheLink() {
        // A mypage link goes to the main screen with the link as the intent's data.
        Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(context, "finc://mypage/weight");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("finc://mypage/weight", intent.getDataString());
    }

    @Test
    public void otherFincHostsAreResentAsTheirDeepLink() {
        Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(context, "finc://coupon");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("finc://coupon", intent.getDataString());
        // With no component, the intent is left for Android to resolve by its data.
        assertNull(intent.getComponent());
    }

    @Test
    public void webLinksAreViewedAndLinksWithoutSchemeGoNowhere() {
        Intent intent = FincUrlSchemeUtils.getNativeNavigationIntent(context, "https://www.example/page");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example/page", intent.getDataString());
        // A string with no scheme yields null, not an intent.
        assertNull(FincUrlSchemeUtils.getNativeNavigationIntent(context, "no scheme"));
    }

    @Test
    public void linkWithAQueryIsLoggedWhole() {
        // The link's own query holds both url and title; logged whole, it must still form a single
        // url param.
        String link = "finc://internal_web?url=https://app.healthapp.example/help&title=Help";
        // The log's fourth column holds its params as "key=value" pairs joined by "&".
        String params = new OpenDeeplinkEventLog(link).toString().split("\\|")[3];
        // A single pair shows the link's own "&" was encoded rather than splitting the params.
        String[] pairs = params.split("&");
        assertEquals(1, pairs.length);
        assertEquals("url", pairs[0].split("=", 2)[0]);
        // split with a limit of 2 keeps any later "=" inside the value; decoding it gives the link
        // back, query included.
        assertEquals(link, Uri.decode(pairs[0].split("=", 2)[1]));
    }
}
