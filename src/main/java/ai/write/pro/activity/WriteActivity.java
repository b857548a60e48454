/*
 * Takes a question, sends it with a chosen word limit to the answer API, stores the reply in
 * history and opens it in AnswerActivity. The word limit lives in preferences under limit as 200,
 * 500 or 1000 and is mirrored by a three-step seek bar. A count preference meters free use and is
 * decremented after each good answer. When neither the _month nor the _year flag written by
 * SubscriptionActivity is true and count reaches zero, submit opens the subscription screen
 * instead. The settings and document buttons replace the task with the chosen screen.
 */
package ai.write.pro.activity;

import ai.write.pro.R;
import ai.write.pro.api.ApiService;
import ai.write.pro.model.BaseModel;
import ai.write.pro.model.HistoryModel;
import ai.write.pro.utils.Const;
import ai.write.pro.utils.DatabaseHandler;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.mohammedalaa.seekbar.OnRangeSeekBarChangeListener;
import com.mohammedalaa.seekbar.RangeSeekBarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WriteActivity extends AppCompatActivity {


    /**
     * Three-position seek bar whose values 1, 2 and 3 map to limits of 200, 500 and 1000 words.
     */
    RangeSeekBarView rangeLength;
    TextView tvLeft, tvUpTo;
    LinearLayout llUpgrade;
    EditText etQuestion;
    ApiService apiService;
    private KProgressHUD mLoading;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));
        }

        apiService = Const.getUserService(this);

        tvLeft = findViewById(R.id.tvLeft);
        rangeLength = findViewById(R.id.rangeLength);
        tvUpTo = findViewById(R.id.tvUpTo);
        llUpgrade = findViewById(R.id.llUpgrade);
        etQuestion = findViewById(R.id.etQuestion);


        // Syncs the seek bar and label to the stored limit. A missing value is initialised to 500,
        // and any other unknown value is shown as 500 without being rewritten.
        if (Const.getPreference(WriteActivity.this, "limit") == null) {
            rangeLength.setCurrentValue(2);
            tvUpTo.setText("up to 500 words");
            Const.saveValue(getApplicationContext(), "limit", String.valueOf(500));
        } else if (Const.getPreference(WriteActivity.this, "limit").equalsIgnoreCase("200")) {
            tvUpTo.setText("up to 200 words");
            rangeLength.setCurrentValue(1);
        } else if (Const.getPreference(WriteActivity.this, "limit").equalsIgnoreCase("500")) {
            tvUpTo.setText("up to 500 words");
            rangeLength.setCurrentValue(2);
        } else if (Const.getPreference(WriteActivity.this, "limit").equalsIgnoreCase("1000")) {
            tvUpTo.setText("up to 1000 words");
            rangeLength.setCurrentValue(3);
        } else {
            tvUpTo.setText("up to 500 words");
            rangeLength.setCurrentValue(2);
        }

        rangeLength.setOnRangeSeekBarViewChangeListener(new OnRangeSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBarView seekBar, int progress, boolean isFromUser) {
                // Only positions 1 to 3 store a limit; any other progress value leaves the
                // previous limit in place. The label is updated later in onStopTrackingTouch, not
                // here.
                if (progress == 1) {
                    Const.saveValue(getApplicationContext(), "limit", String.valueOf(200));
                } else if (progress == 2) {
                    Const.saveValue(getApplicationContext(), "limit", String.valueOf(500));
                } else if (progress == 3) {
                    Const.saveValue(getApplicationContext(), "limit", String.valueOf(1000));
                }
                Log.e("------", Const.getPreference(getApplicationContext(), "limit"));

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBarView seekBar, int index) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBarView seekBar, int index) {

                // Rereads the limit just stored and snaps the bar and label to it; for example,
                // releasing at position 3 stored 1000, so the label reads up to 1000 words.
                if (Const.getPreference(WriteActivity.this, "limit") == null) {
                    rangeLength.setCurrentValue(2);
                    tvUpTo.setText("up to 500 words");
                    Const.saveValue(getApplicationContext(), "limit", String.valueOf(500));
                } else if (Const.getPreference(WriteActivity.this, "limit").equalsIgnoreCase("200")) {
                    tvUpTo.setText("up to 200 words");
                    rangeLength.setCurrentValue(1);
                } else if (Const.getPreference(WriteActivity.this, "limit").equalsIgnoreCase("500")) {
                    tvUpTo.setText("up to 500 words");
                    rangeLength.setCurrentValue(2);
                } else if (Const.getPreference(WriteActivity.this, "limit").equalsIgnoreCase("1000")) {
                    tvUpTo.setText("up to 1000 words");
                    rangeLength.setCurrentValue(3);
                } else {
                    tvUpTo.setText("up to 500 words");
                    rangeLength.setCurrentValue(2);
                }
            }
        });

        // Users with either subscription flag never see the upgrade bar. Others see the remaining
        // count, clamped so that a negative count displays as 0.
        if (Const.getPreferenceBoolean(getApplicationContext(), "_month") || Const.getPreferenceBoolean(getApplicationContext(), "_year")) {
            llUpgrade.setVisibility(View.GONE);
        } else {
            // Expects count to be stored already as an integer string; parseInt throws if the
            // value is missing or not numeric.
            int c = Integer.parseInt(Const.getPreference(getApplicationContext(), "count"));
            llUpgrade.setVisibility(View.VISIBLE);
            tvLeft.setText("You have " + (c <= 0 ? 0 : c) + " free message left");
        }
    }

    /**
     * Offline, it only shows a toast. Otherwise it shows a loading HUD that both callbacks hide
     * before handling the result.
     */
    public void getAnswerApi(String question) {
        if (Const.isConnected(this)) {
            mLoading = Const.ShowLoading(this);

            // Sends the question, the stored limit string and a fixed third argument; the reply is
            // delivered asynchronously to this callback.
            apiService.getUserData(question, Const.getPreference(getApplicationContext(), "limit"), "1").enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    Const.HideLoading(mLoading);
                    BaseModel model = response.body();

                    // Success needs a parsed body, code 200, status 1 and a non-null answer.
                    // Anything else shows the server's message, or a generic retry toast when the
                    // body is null.
                    if (model != null && model.getCode() == 200 && model.getStatus() == 1 && model.getAns() != null) {
                        etQuestion.setText("");
                        String s = model.getAns();
                        // Strips at most two leading newline characters; a reply that starts with
                        // three keeps the third.
                        if (s.startsWith("\n")) {
                            s = s.substring(1, s.length());

                            if (s.startsWith("\n")) {
                                s = s.substring(1, s.length());
                            }
                        }

                        // The count drops by one after every successful answer, subscribers
                        // included, and may go below zero; the label clamps it to 0.
                        int c = Integer.parseInt(Const.getPreference(getApplicationContext(), "count"));
                        c = c - 1;
                        Const.saveValue(getApplicationContext(), "count", String.valueOf(c));
                        tvLeft.setText("You have " + (c <= 0 ? 0 : c) + " free message left");

                        // The same timestamp string is saved with the history row and passed to
                        // AnswerActivity, so both show an identical date.
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                        String formattedDate = df.format(new Date());
                        db = new DatabaseHandler(getApplicationContext());
                        db.addHistory(new HistoryModel(question, s, formattedDate));

                        Intent intent = new Intent(getApplicationContext(), AnswerActivity.class);
                        intent.putExtra("date", formattedDate);
                        intent.putExtra("question", question);
                        intent.putExtra("ans", s);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), model != null ? model.getMessage() : "Please try again!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    Const.HideLoading(mLoading);
                    Toast.makeText(getApplicationContext(), "Please try again!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * overridePendingTransition(0, 0) suppresses the switch animation, and finishAffinity leaves
     * SettingActivity as the only screen in the task.
     */
    public void btnSetting(View view) {
        startActivity(new Intent(getApplicationContext(), SettingActivity.class));
        overridePendingTransition(0, 0);
        finishAffinity();
    }

    public void btnDocument(View view) {
        startActivity(new Intent(getApplicationContext(), DocumentActivity.class));
        overridePendingTransition(0, 0);
        finishAffinity();
    }

    /**
     * Empty input is ignored. Subscribers always reach the API, while free users reach it only
     * while count is above zero; otherwise the subscription screen opens on top of this one.
     */
    public void btnSubmit(View view) {
        if (etQuestion.getText().toString().length() > 0) {
            if (Const.getPreferenceBoolean(getApplicationContext(), "_month") || Const.getPreferenceBoolean(getApplicationContext(), "_year")) {

                getAnswerApi(etQuestion.getText().toString());

            } else {

                int count = Integer.parseInt(Const.getPreference(getApplicationContext(), "count"));
                if (count <= 0) {
                    startActivity(new Intent(getApplicationContext(), SubscriptionActivity.class));
                } else {
                    getAnswerApi(etQuestion.getText().toString());
                }
            }
        }
    }

    /**
     * Unlike the settings and document buttons, this keeps WriteActivity in the back stack.
     * Because no isSplash extra is passed, back from SubscriptionActivity returns here.
     */
    public void btnUpgrade(View view) {
        startActivity(new Intent(getApplicationContext(), SubscriptionActivity.class));
    }
}
