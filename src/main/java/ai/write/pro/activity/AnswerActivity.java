/*
 * Shows one saved question and its answer, received as intent extras, and lets the user copy the
 * answer or share both as plain text. Ads depend on two subscription flags read through Const.
 * When neither "_month" nor "_year" is set, the banner is visible and each onResume loads a fresh
 * interstitial. Going back finishes this screen first and then, if an interstitial has finished
 * loading, shows it over whatever screen is underneath.
 */
package ai.write.pro.activity;

import ai.write.pro.R;
import ai.write.pro.utils.Const;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AnswerActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Set only by loadAd's success callback and cleared once the ad is shown or a load fails, so
     * null means nothing is ready to show on back.
     */
    private InterstitialAd mInterstitialAd;
    int id = 0;
    /**
     * These empty defaults stay in place whenever the launching intent omits the matching extra.
     */
    String question = "";
    String ans = "";
    String date = "";
    TextView tvAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        // The light status bar flag (API 23 and up) switches the status icons to dark so they stay
        // readable over the bg colour; both branches set the same colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));
        } else
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Each read is guarded by hasExtra, so bundle is only used when the intent actually
        // carries extras.
        if (intent.hasExtra("id")) {
            id = bundle.getInt("id");
        }

        if (intent.hasExtra("question")) {
            question = bundle.getString("question");
        }

        if (intent.hasExtra("ans")) {
            ans = bundle.getString("ans");
        }

        if (intent.hasExtra("date")) {
            date = bundle.getString("date");
        }

        mAdView = findViewById(R.id.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        // The banner is hidden as soon as either subscription flag reads true; it is shown only
        // when both are false.
        if (!Const.getPreferenceBoolean(getApplicationContext(), "_month") && !Const.getPreferenceBoolean(getApplicationContext(), "_year")) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        tvAnswer = findViewById(R.id.tvAnswer);

        // The on-screen text shows the question and the answer together, while the copy button
        // below copies only the answer.
        tvAnswer.setText("Question: " + question + "\n\nAnswer: " + ans);

    }

    public void btnCopy(View view) {
        // An empty answer produces a toast and leaves the clipboard untouched.
        if (ans.length() != 0) {
            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", ans);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "Copy successfully.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "No copy data.", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnShare(View view) {
        // The shared text carries both the question and the answer, with three line breaks between
        // them instead of the two used on screen.
        String shareBody = "Question:  " + question + "\n\n\nAnswer:  " + ans;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share "));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because an ad is requested on every resume, the reference is replaced whenever a newer
        // ad arrives. Subscribers never load one, so their back press only finishes the screen.
        if (!Const.getPreferenceBoolean(getApplicationContext(), "_month") && !Const.getPreferenceBoolean(getApplicationContext(), "_year")) {
            loadAd();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity; a ready interstitial is then shown on top.
        // When it is dismissed, the callback calls onBackPressed again.
        // onAdShowedFullScreenContent has already nulled mInterstitialAd, so that second pass only
        // logs.
        super.onBackPressed();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.e("----11", "The interstitial ad wasn't ready yet.");
        }
    }

    public void btnBack(View view) {
        onBackPressed();
    }

    /**
     * Loading is asynchronous. The ad unit id comes from the interstitial_id string resource, and
     * the result arrives later in one of the two callbacks.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getApplicationContext().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.e("TAG", "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                onBackPressed();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // After a failed load there is nothing to show, so the next back press
                        // only finishes the screen.
                        mInterstitialAd = null;
                    }
                });
    }

}
