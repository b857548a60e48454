/*
 * Shows either the privacy policy or the terms of use, chosen by the boolean "isPrivacy" extra, by
 * loading the matching text file from the app's assets into a TextView. Without the extra,
 * isPrivacy stays false and the terms are shown.
 */
package ai.write.pro.activity;

import ai.write.pro.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyPolicyActivity extends AppCompatActivity {

    ImageView ivClose;
    TextView tvTitle, tvPrivacyPolicy;
    CardView card;
    boolean isPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
            // setStatusBarColor take effect. No light-status flag is set here, unlike the other
            // screens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.green));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.green));
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (intent.hasExtra("isPrivacy")) {
            isPrivacy = bundle.getBoolean("isPrivacy");
        }

        ivClose = findViewById(R.id.ivClose);
        tvTitle = findViewById(R.id.tvTitle);
        card = findViewById(R.id.card);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);

        if (isPrivacy) {
            tvTitle.setText("Privacy Policy");
            // try-with-resources closes the asset stream. The buffer is sized by available() and
            // filled by one read, then decoded with the platform default charset. On IOException
            // the stack trace is printed and the text view keeps its layout text.
            try (InputStream is = getAssets().open("privacy.txt")) {
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                tvPrivacyPolicy.setText(new String(buffer));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            tvTitle.setText("Terms of Use");
            try (InputStream is = getAssets().open("terms.txt")) {
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                tvPrivacyPolicy.setText(new String(buffer));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called from the layout's click handler and simply delegates to the normal back behaviour.
     */
    public void btnBack(View view) {
        onBackPressed();
    }

}
