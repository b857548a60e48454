package ai.write.pro.utils;

import ai.write.pro.R;
import ai.write.pro.api.ApiService;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Const {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ai_write_pro", Context.MODE_PRIVATE);
    }

    public static String getPreference(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void saveValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getPreferenceBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void saveValueBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static ApiService getUserService(Context context) {
        // Replies come back on the main thread, as they do on a device.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url_live))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(ApiService.class);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static KProgressHUD ShowLoading(Context context) {
        return KProgressHUD.create(context).show();
    }

    public static void HideLoading(KProgressHUD hud) {
        hud.dismiss();
    }
}
