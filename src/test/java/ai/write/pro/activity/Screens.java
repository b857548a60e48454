package ai.write.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.write.pro.model.HistoryModel;
import ai.write.pro.utils.DatabaseHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Moves through the app's screens as a person would. */
class Screens {

    /** The launcher screen, as the app starts. */
    static DocumentActivity launch() {
        return Robolectric.buildActivity(DocumentActivity.class).setup().get();
    }

    /** The screen that the last step started, opened with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tap(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void tapTile(DocumentActivity documents, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = documents.findViewById(ai.write.pro.R.id.rvDocument);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A saved question and answer, opened from its tile on Documents. */
    static AnswerActivity openSaved(String question, String ans) {
        new DatabaseHandler(RuntimeEnvironment.getApplication()).addHistory(new HistoryModel(question, ans, "18-12-2026 10:00:00"));
        DocumentActivity documents = launch();
        tapTile(documents, 1);
        return next(documents, AnswerActivity.class);
    }

    /** Types the question on Write and taps Submit, then waits for what the reply leads to. */
    static void ask(WriteActivity write, String question, BooleanSupplier done) throws InterruptedException {
        ((EditText) write.findViewById(ai.write.pro.R.id.etQuestion)).setText(question);
        tap(write, "Submit");
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            fail("no reply");
        }
    }
}
