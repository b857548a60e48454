package ai.write.pro.activity;

import static ai.write.pro.activity.Screens.ask;
import static ai.write.pro.activity.Screens.launch;
import static ai.write.pro.activity.Screens.next;
import static ai.write.pro.activity.Screens.openSaved;
import static ai.write.pro.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.write.pro.R;
import ai.write.pro.utils.Const;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Receipt;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import answerservice.AnswerServer;

/** The rules and error paths that asking, the answer screen and the subscription rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    Application app = RuntimeEnvironment.getApplication();

    WriteActivity openWrite() {
        DocumentActivity documents = launch();
        tap(documents, "Write");
        return next(documents, WriteActivity.class);
    }

    @Test
    public void aQuestionNeedsTextAndAWorkingService() throws Exception {
        WriteActivity write = openWrite();
        tap(write, "Submit");
        assertNull(shadowOf(write).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        HttpServer server = AnswerServer.start(AnswerServer.PORT);
        try {
            ask(write, "   ", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please enter your question.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
        ShadowToast.reset();
        ask(write, "Anyone there", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please try again!", ShadowToast.getTextOfLatestToast());

        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", AnswerServer.PORT), 0);
        failing.createContext("/answer", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            ShadowToast.reset();
            ask(write, "Anyone there", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Please try again!", ShadowToast.getTextOfLatestToast());
        } finally {
            failing.stop(0);
        }
        assertEquals("3", Const.getPreference(app, "count"));
        assertNull(shadowOf(write).getNextStartedActivity());
    }

    @Test
    public void noAllowanceLeftOpensSubscriptionAndAReceiptLiftsTheLimit() throws Exception {
        HttpServer server = AnswerServer.start(AnswerServer.PORT);
        try {
            WriteActivity write = openWrite();
            for (int i = 0; i < 3; i++) {
                ask(write, "Question " + i, () -> shadowOf(write).peekNextStartedActivity() != null);
                next(write, AnswerActivity.class);
            }
            assertEquals("You have 0 free message left", ((TextView) write.findViewById(R.id.tvLeft)).getText().toString());

            PurchasingService.setReceiptForTest(new Receipt("receipt-1", "_year", false));
            ((TextView) write.findViewById(R.id.etQuestion)).setText("One more");
            tap(write, "Submit");
            SubscriptionActivity subscription = next(write, SubscriptionActivity.class);
            assertTrue(Const.getPreferenceBoolean(app, "_year"));

            DocumentActivity documents = next(subscription, DocumentActivity.class);
            assertEquals(View.GONE, documents.findViewById(R.id.rlUpgrade).getVisibility());
            tap(documents, "Write");
            WriteActivity subscribed = next(documents, WriteActivity.class);
            assertEquals(View.GONE, subscribed.findViewById(R.id.llUpgrade).getVisibility());
            ask(subscribed, "One more", () -> shadowOf(subscribed).peekNextStartedActivity() != null);
            AnswerActivity answer = next(subscribed, AnswerActivity.class);
            assertEquals(View.GONE, answer.findViewById(R.id.mAdView).getVisibility());
            tap(subscribed, "Settings");
            assertEquals(View.GONE, next(subscribed, SettingActivity.class).findViewById(R.id.mAdView).getVisibility());
        } finally {
            PurchasingService.setReceiptForTest(null);
            server.stop(0);
        }
    }

    @Test
    public void copyingAnEmptyAnswerSaysSo() {
        tap(openSaved("Anything?", ""), "Copy");
        assertEquals("No copy data.", ShadowToast.getTextOfLatestToast());
    }
}
