/*
 * Tests that the genset's web screens load pages from the test server and that those pages carry
 * genset data, which is read back over real HTTP. loaded finds the screen's WebView by a
 * depth-first search from the decor view and checks that the last URL Robolectric recorded starts
 * with the server's base URL. It also tests that server code 408 starts the prompt activity, whose
 * OK button opens the base URL in a view intent.
 */
package com.soltebex.genset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ResponseCodeChecker;
import com.soltebex.genset.activity.GensetDetailWebAct;
import com.soltebex.genset.activity.GenstDialogActivity;
import com.soltebex.genset.activity.NewStatisticWebAct;
import com.soltebex.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The genset's web pages (share page, statistics from the genset screen's card) and the server-code 408 prompt. */
@RunWith(RobolectricTestRunner.class)
public class GensetPagesTest {
    @Rule
    public TestServer server = new TestServer();

    @Before
    public void login() {
        TestServer.loginAsAdmin();
    }

    /**
     * The URL is passed as the assertion message, so a failure shows what was loaded instead.
     */
    private static String loaded(android.app.Activity page) {
        WebView web = findWebView(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestServer.server().baseUrl()));
        return url;
    }

    /**
     * The search is depth-first in child order and returns the first WebView it finds. It returns
     * null if the tree has none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static String fetch(String url) throws Exception {
        // The \A delimiter makes the whole response a single token. try-with-resources closes both
        // the scanner and the stream, and an empty body makes next() throw.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    @Test
    public void sharePageAndStatisticsPageShowTheGensetFromTheServer() throws Exception {
        GensetDetailWebAct share = Robolectric.buildActivity(GensetDetailWebAct.class,
                new Intent().putExtra("gensetId", 1)).setup().get();
        String shareUrl = loaded(share);
        // The share page is requested for genset 1, and its HTML holds that genset's name.
        assertTrue(shareUrl.endsWith("generatorSet/MobileShare?gid=1"));
        assertTrue(fetch(shareUrl).contains("1号机组"));

        // Statistics are opened through the card on genset 1's screen, and the page is expected to
        // list the engine's coolant temperature of 84℃.
        NewStatisticWebAct statistics = DetailTest.fromCard(1, R.id.ll_statistical, NewStatisticWebAct.class);
        String statisticsUrl = loaded(statistics);
        assertTrue(statisticsUrl.endsWith("GeneratorSet/DataHistoryMobile?gid=1"));
        assertTrue(fetch(statisticsUrl).contains("发动机 冷却液温度</td><td>84℃"));
    }

    @Test
    public void code408OpensThePromptWhoseOkGoesToTheWebsite() {
        // The prompt is started from the application context with an empty message, so the intent
        // is recorded on the application's shadow.
        ResponseCodeChecker.showCodeMessage(408, "", RuntimeEnvironment.getApplication());
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GenstDialogActivity.class.getName(), prompt.getComponent().getClassName());

        GenstDialogActivity dialog = Robolectric.buildActivity(GenstDialogActivity.class, prompt).setup().get();
        // Tapping OK starts an ACTION_VIEW intent whose data is exactly the server's base URL.
        TestServer.tap(dialog.findViewById(R.id.btn_ok));
        Intent site = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(TestServer.server().baseUrl(), site.getDataString());
    }
}
