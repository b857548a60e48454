/*
 * Lists saved question-and-answer history from DatabaseHandler in a two-column grid, led by a tile
 * that starts a new question. Tapping a history tile opens AnswerActivity with that entry's
 * fields. The write, setting and document screens replace one another through finishAffinity, so
 * only one of them stays in the task. Each resume also resets a stored daily count to 3 when the
 * saved date is not today, and shows the upgrade banner only while no subscription flag is set.
 */
package ai.write.pro.activity;

import ai.write.pro.R;
import ai.write.pro.adapter.HistoryAdapter;
import ai.write.pro.model.HistoryModel;
import ai.write.pro.utils.Const;
import ai.write.pro.utils.DatabaseHandler;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DocumentActivity extends AppCompatActivity {

    DatabaseHandler db;
    RelativeLayout rlUpgrade;
    ArrayList<HistoryModel> historyModels = new ArrayList<>();
    RecyclerView rvDocument;
    HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));
        } else
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));

        db = new DatabaseHandler(DocumentActivity.this);

        // The first entry is the "new document" tile
        historyModels.clear();
        // Because of this placeholder, adapter position 0 is the new tile, and the item at
        // position n is the (n-1)th entry returned by getHistory.
        historyModels.add(new HistoryModel("", "", ""));
        historyModels.addAll(db.getHistory());

        rlUpgrade = findViewById(R.id.rlUpgrade);
        rvDocument = findViewById(R.id.rvDocument);
        // With two columns, the new tile and the newest history entry share the first row.
        rvDocument.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        rvDocument.setHasFixedSize(true);

        historyAdapter = new HistoryAdapter(getApplicationContext(), new HistoryAdapter.CallBack() {
            @Override
            public void onBtnCallBack(HistoryModel model, int pos) {
                // Position 0 is the placeholder added above, so it opens a blank WriteActivity
                // instead of an answer.
                if (pos == 0) {
                    startActivity(new Intent(getApplicationContext(), WriteActivity.class));
                    overridePendingTransition(0, 0);
                    // finishAffinity closes this activity and every one below it in the task, so
                    // backing out of WriteActivity does not return here.
                    finishAffinity();
                } else {
                    // The four extras use the same keys that AnswerActivity checks with hasExtra.
                    Intent intent = new Intent(getApplicationContext(), AnswerActivity.class);
                    intent.putExtra("date", model.getDate());
                    intent.putExtra("question", model.getQue());
                    intent.putExtra("ans", model.getAns());
                    intent.putExtra("id", model.getId());
                    startActivity(intent);
                }
            }
        });

        rvDocument.setAdapter(historyAdapter);
        historyAdapter.addAllData(historyModels);
        historyAdapter.notifyDataSetChanged();
    }

    public void btnWrite(View view) {
        startActivity(new Intent(getApplicationContext(), WriteActivity.class));
        overridePendingTransition(0, 0);
        finishAffinity();
    }

    public void btnSetting(View view) {
        startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        overridePendingTransition(0, 0);
        finishAffinity();
    }

    public void btnUpgrade(View view) {
        startActivity(new Intent(getApplicationContext(), SubscriptionActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("-----_year-", "" + Const.getPreferenceBoolean(getApplicationContext(), "_year"));
        Log.e("-----_month-", "" + Const.getPreferenceBoolean(getApplicationContext(), "_month"));
        // Days are compared as dd-MM-yyyy strings in the device's default time zone, so the reset
        // happens on the first resume after local midnight, not at midnight itself.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = dateFormat.format(new Date());
        Log.e("-----", date);
        // Reset the daily question allowance when the day changes
        if (Const.getPreference(getApplicationContext(), "date") != null) {
            if (!Const.getPreference(getApplicationContext(), "date").equalsIgnoreCase(date)) {
                Const.saveValue(getApplicationContext(), "date", date);
                Const.saveValue(getApplicationContext(), "count", String.valueOf(3));
            }
        } else {
            Const.saveValue(getApplicationContext(), "date", date);
            Const.saveValue(getApplicationContext(), "count", String.valueOf(3));
        }

        // The banner is hidden once either subscription flag reads true.
        if (!Const.getPreferenceBoolean(getApplicationContext(), "_month")
                && !Const.getPreferenceBoolean(getApplicationContext(), "_year")) {
            rlUpgrade.setVisibility(View.VISIBLE);
        } else {
            rlUpgrade.setVisibility(View.GONE);
        }

    }
}
