/*
 * Acts as one of three tab-like screens, alongside DocumentActivity and WriteActivity. It links to
 * the subscription screen, the terms and privacy texts, and an external store page. A banner ad is
 * shown only when neither subscription flag is set.
 */
package ai.write.pro.activity;

import ai.write.pro.R;
import ai.write.pro.utils.Const;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends AppCompatActivity {

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));
        } else
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));

        mAdView = findViewById(R.id.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        // Either subscription flag reading true hides the banner.
        if (!Const.getPreferenceBoolean(getApplicationContext(), "_month") && !Const.getPreferenceBoolean(getApplicationContext(), "_year")) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

    }

    /**
     * Like the document screen, it swaps tabs with no transition animation and uses finishAffinity
     * to clear the task, so back does not return to settings.
     */
    public void btnDocument(View view) {
        startActivity(new Intent(getApplicationContext(), DocumentActivity.class));
        overridePendingTransition(0, 0);
        finishAffinity();
    }

    public void btnWrite(View view) {
        startActivity(new Intent(getApplicationContext(), WriteActivity.class));
        overridePendingTransition(0, 0);
        finishAffinity();
    }

    /**
     * The upgrade screen opens on top without finishing this one, so back returns here.
     */
    public void btnUpgrade(View view) {
        startActivity(new Intent(getApplicationContext(), SubscriptionActivity.class));
    }

    /**
     * isPrivacy false makes PrivacyPolicyActivity load terms.txt; true, in btnPrivacy, loads
     * privacy.txt.
     */
    public void btnTerms(View view) {
        Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
        intent.putExtra("isPrivacy",false);
        startActivity(intent);
    }

    public void btnPrivacy(View view) {
        Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
        intent.putExtra("isPrivacy",true);
        startActivity(intent);
    }

    /**
     * The page is handed to whichever installed app handles ACTION_VIEW for web links.
     */
    public void btnMore(View view) {
        Uri uri = Uri.parse("https://www.amazon.com/s?i=mobile-apps&rh=p_4%3AExampleDeveloper&search-type=ss");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
