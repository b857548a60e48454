package ai.write.pro.activity;

import static ai.write.pro.activity.Screens.ask;
import static ai.write.pro.activity.Screens.launch;
import static ai.write.pro.activity.Screens.next;
import static ai.write.pro.activity.Screens.openSaved;
import static ai.write.pro.activity.Screens.tap;
import static ai.write.pro.activity.Screens.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.write.pro.R;
import ai.write.pro.model.HistoryModel;
import ai.write.pro.utils.Const;
import ai.write.pro.utils.DatabaseHandler;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import answerservice.AnswerServer;

/** One test for each thing the app does, each run from the screen that the app opens it from. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startOpensDocumentsAndSetsTheDailyAllowance() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("ai.write.pro");
        assertEquals(DocumentActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(DocumentActivity.class, launcher).setup();
        assertEquals("3", Const.getPreference(app, "count"));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), Const.getPreference(app, "date"));
    }

    @Test
    public void documentsListsSavedAnswersAfterTheNewTile() {
        new DatabaseHandler(app).addHistory(new HistoryModel("Why?", "Because.", "18-12-2026 10:00:00"));
        DocumentActivity documents = launch();
        assertEquals(View.VISIBLE, documents.findViewById(R.id.rlUpgrade).getVisibility());
        assertEquals(2, ((RecyclerView) documents.findViewById(R.id.rvDocument)).getAdapter().getItemCount());

        tapTile(documents, 1);
        Intent answer = shadowOf(documents).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("Why?", answer.getStringExtra("question"));
        assertEquals("Because.", answer.getStringExtra("ans"));
        assertEquals(1, answer.getIntExtra("id", 0));

        tapTile(documents, 0);
        next(documents, WriteActivity.class);
        assertTrue(documents.isFinishing());
    }

    @Test
    public void answerLengthIsStoredAndShownAgain() {
        DocumentActivity documents = launch();
        tapTile(documents, 0);
        WriteActivity write = next(documents, WriteActivity.class);
        TextView upTo = write.findViewById(R.id.tvUpTo);
        assertEquals("up to 500 words", upTo.getText().toString());

        RangeSeekBarView length = write.findViewById(R.id.rangeLength);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(length).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(length);
        length.setProgress(2);
        drag.onStopTrackingTouch(length);
        assertEquals("1000", Const.getPreference(app, "limit"));
        assertEquals("up to 1000 words", upTo.getText().toString());

        tap(write, "Documents");
        DocumentActivity back = next(write, DocumentActivity.class);
        tapTile(back, 0);
        WriteActivity again = next(back, WriteActivity.class);
        assertEquals("up to 1000 words", ((TextView) again.findViewById(R.id.tvUpTo)).getText().toString());
        assertEquals(2, ((RangeSeekBarView) again.findViewById(R.id.rangeLength)).getProgress());
    }

    @Test
    public void askingSavesTheAnswerAndShowsIt() throws Exception {
        HttpServer server = AnswerServer.start(AnswerServer.PORT);
        try {
            DocumentActivity documents = launch();
            tapTile(documents, 0);
            WriteActivity write = next(documents, WriteActivity.class);
            ask(write, "What is rain", () -> shadowOf(write).peekNextStartedActivity() != null);
            AnswerActivity answer = next(write, AnswerActivity.class);
            assertEquals("Question: What is rain\n\nAnswer: What is rain",
                    ((TextView) answer.findViewById(R.id.tvAnswer)).getText().toString());
            assertEquals("2", Const.getPreference(app, "count"));
            assertEquals("You have 2 free message left", ((TextView) write.findViewById(R.id.tvLeft)).getText().toString());

            // The same day keeps the allowance; the saved answer follows the new tile.
            DocumentActivity reopened = launch();
            assertEquals("2", Const.getPreference(app, "count"));
            tapTile(reopened, 1);
            assertEquals("What is rain", next(reopened, AnswerActivity.class).ans);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void answerCopiesSharesAndGoesBack() {
        AnswerActivity answer = openSaved("Why?", "Because.");
        assertEquals("Question: Why?\n\nAnswer: Because.", ((TextView) answer.findViewById(R.id.tvAnswer)).getText().toString());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.mAdView).getVisibility());

        tap(answer, "Copy");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Because.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy successfully.", ShadowToast.getTextOfLatestToast());

        tap(answer, "Share");
        Intent chooser = shadowOf(answer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Question:  Why?\n\n\nAnswer:  Because.", share.getStringExtra(Intent.EXTRA_TEXT));

        tap(answer, "Back");
        assertTrue(answer.isFinishing());
    }

    @Test
    public void tabsReplaceTheTaskAndUpgradeOpensOnTop() {
        DocumentActivity documents = launch();
        tap(documents, "Write");
        assertTrue(documents.isFinishing());
        WriteActivity write = next(documents, WriteActivity.class);
        tap(write, "Settings");
        assertTrue(write.isFinishing());
        SettingActivity settings = next(write, SettingActivity.class);
        tap(settings, "Upgrade");
        next(settings, SubscriptionActivity.class);
        assertFalse(settings.isFinishing());
        tap(settings, "Documents");
        assertTrue(settings.isFinishing());
        next(settings, DocumentActivity.class);
    }

    @Test
    public void settingsOpensTermsPrivacyAndMoreApps() {
        DocumentActivity documents = launch();
        tap(documents, "Settings");
        SettingActivity settings = next(documents, SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.mAdView).getVisibility());
        tap(settings, "Terms");
        assertFalse(next(settings, PrivacyPolicyActivity.class).isPrivacy);
        tap(settings, "Privacy");
        assertTrue(next(settings, PrivacyPolicyActivity.class).isPrivacy);
        tap(settings, "More apps");
        Intent more = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getData().toString().startsWith("https://www.amazon.com/"));
    }

    @Test
    public void privacyAndTermsShowTheirOwnTexts() throws Exception {
        DocumentActivity documents = launch();
        tap(documents, "Settings");
        SettingActivity settings = next(documents, SettingActivity.class);
        for (String[] page : new String[][]{{"Privacy", "Privacy Policy", "privacy.txt"}, {"Terms", "Terms of Use", "terms.txt"}}) {
            tap(settings, page[0]);
            PrivacyPolicyActivity screen = next(settings, PrivacyPolicyActivity.class);
            assertEquals(page[1], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets", page[2]))),
                    ((TextView) screen.findViewById(R.id.tvPrivacyPolicy)).getText().toString());
            screen.findViewById(R.id.ivClose).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void subscriptionSwapsPlansAndPurchaseStaysUnpaid() {
        DocumentActivity documents = launch();
        tap(documents, "Upgrade");
        SubscriptionActivity subscription = next(documents, SubscriptionActivity.class);
        assertFalse(documents.isFinishing());

        subscription.findViewById(R.id.llMonthly).performClick();
        assertEquals(0, subscription.index);
        assertEquals(R.drawable.view_bg, shadowOf(subscription.findViewById(R.id.llMonthly).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.black_bg, shadowOf(subscription.findViewById(R.id.rlYearly).getBackground()).getCreatedFromResId());
        subscription.findViewById(R.id.rlYearly).performClick();
        assertEquals(1, subscription.index);
        assertEquals(R.drawable.view_bg, shadowOf(subscription.findViewById(R.id.rlYearly).getBackground()).getCreatedFromResId());

        tap(subscription, "Purchase");
        assertFalse(Const.getPreferenceBoolean(app, "_month") || Const.getPreferenceBoolean(app, "_year"));
        assertNull(shadowOf(subscription).getNextStartedActivity());

        tap(subscription, "Back");
        assertTrue(subscription.isFinishing());
    }
}
