/*
 * Shows a monthly or yearly subscription choice, starts a purchase through PurchasingService and
 * reacts to its asynchronous callbacks. The selection index, shared by the click listeners, picks
 * which entry of productSKU is bought and which preference key is written when purchase updates
 * arrive. Each time the screen returns, onResume asks the service for user data, purchase updates
 * and product data, and the listener registered in onCreate handles those answers. A non-cancelled
 * receipt in the updates marks the selected plan as owned in preferences and replaces the whole
 * task with DocumentActivity. Back navigation from the splash flow routes on those same stored
 * flags.
 */
package ai.write.pro.activity;

import ai.write.pro.R;
import ai.write.pro.utils.Const;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SubscriptionActivity extends AppCompatActivity {

    TextView btnPurchase;
    /**
     * Index into productSKU, where 0 selects the monthly SKU and 1 the yearly one; it starts at 1,
     * so pressing purchase without tapping a plan buys the yearly SKU.
     */
    int index = 1;
    /**
     * Set from the launching intent; when true, back does not simply pop the screen but chooses
     * between opening DocumentActivity and closing the task.
     */
    boolean isSplash = false;

    LinearLayout llMonthly;
    RelativeLayout rlYearly;

    TextView tvPriceMonth, tvPriceYear;
    /**
     * SKUs passed to the purchasing service, in index order; the same strings serve as the
     * preference keys that WriteActivity reads to decide whether the user is subscribed.
     */
    private static ArrayList<String> productSKU = new ArrayList<String>() {{add("_month"); add("_year"); }};

    /**
     * Filled from a successful user-data response, which onResume requests each time the screen
     * comes to the front.
     */
    private String currentUserId = null;
    private String currentMarketplace = null;
    String TAG = "-----------";
    /**
     * Display prices written into the two price views at creation; the product-data callback only
     * logs what the service reports.
     */
    String month = "$3.99", year = "$29.99";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg));
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extra is read only when present, so isSplash stays false for launches without it;
        // hasExtra being true also means getExtras returned a non-null bundle here.
        if (intent.hasExtra("isSplash")) {
            isSplash = bundle.getBoolean("isSplash");
        }

        // Records under the isFirst key that the subscription screen has been shown.
        Const.saveValue(getApplicationContext(), "isFirst", "1");
        btnPurchase = findViewById(R.id.btnPurchase);
        llMonthly = findViewById(R.id.llMonthly);
        rlYearly = findViewById(R.id.rlYearly);
        tvPriceMonth = findViewById(R.id.tvPriceMonth);
        tvPriceYear = findViewById(R.id.tvPriceYear);
        tvPriceMonth.setText(month);
        tvPriceYear.setText(year);

        llMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting a plan swaps the two backgrounds so the chosen row gets the view_bg
                // drawable and the other gets black_bg.
                index = 0;
                llMonthly.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.view_bg));
                rlYearly.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.black_bg));
            }
        });

        rlYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                rlYearly.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.view_bg));
                llMonthly.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.black_bg));
            }
        });

        btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buys whichever SKU the last tap selected, for example index 0 gives _month; the
                // outcome arrives later in onPurchaseResponse on the registered listener.
                PurchasingService.purchase(productSKU.get(index));
            }
        });

        // Registered with the application context on each onCreate; the four callbacks below
        // answer the requests issued from onResume and from the purchase button.
        PurchasingService.registerListener(getApplicationContext(), new PurchasingListener() {
            @Override
            public void onUserDataResponse(UserDataResponse response) {
                final UserDataResponse.RequestStatus status = response.getRequestStatus();

                switch (status) {

                    case SUCCESSFUL:
                        currentUserId = response.getUserData().getUserId();
                        currentMarketplace = response.getUserData().getMarketplace();
                        break;

                    case FAILED:
                        break;
                }
            }

            @Override
            public void onProductDataResponse(ProductDataResponse productDataResponse) {
                // Only logs results: each unavailable SKU, then the title, type, SKU, price and
                // description of every returned product.
                switch (productDataResponse.getRequestStatus()) {
                    case SUCCESSFUL:
                        /**
                         * Get all unavailableSkus
                         */
                        for (final String s : productDataResponse.getUnavailableSkus()) {
                            Log.e(TAG, "Unavailable SKU:" + s);
                        }

                        /**
                         * Get item details about each sku from productDataResponse, for all requested item,
                         * e.g, your currency, price, title, etc
                         */
                        final Map<String, Product> products = productDataResponse.getProductData();
                        for (final String key : products.keySet()) {
                            Product product = products.get(key);
                            Log.e(TAG, String.format("Product: %s\n Type: %s\n SKU: %s\n Price: %s\n Description: %s\n",
                                    product.getTitle(), product.getProductType(), product.getSku(), product.getPrice(), product.getDescription()));
                        }
                        break;

                    case FAILED:
                        Log.e(TAG, "ProductDataRequestStatus: FAILED");

                    default:
                        break;
                }

            }

            @Override
            public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
                switch (purchaseResponse.getRequestStatus()) {
                    case SUCCESSFUL:
                        // Reports the receipt as fulfilled to the service; the local owned flag is
                        // not set here but when purchase updates later report the receipt.
                        PurchasingService.notifyFulfillment(purchaseResponse.getReceipt().getReceiptId(), FulfillmentResult.FULFILLED);
                        break;
                    case FAILED:
                        break;
                }
            }

            @Override
            public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {

                switch (purchaseUpdatesResponse.getRequestStatus()) {
                    case SUCCESSFUL:
                        // Each non-cancelled receipt sets the boolean flag keyed by
                        // productSKU.get(index), shows a toast and opens DocumentActivity; a
                        // cancelled receipt clears that same key.
                        for (final Receipt receipt : purchaseUpdatesResponse.getReceipts()) {
                            if (!receipt.isCanceled()) {
                                Log.e("-------------", receipt.getReceiptId());
                                Log.e("-------------", receipt.getSku());
                                Log.e("-------------", String.valueOf(receipt.getDeferredSku()));
                                Log.e("-------------", receipt.getProductType().toString());
                                Log.e("-------------", String.valueOf(receipt.getDeferredDate()));
                                Toast.makeText(getApplicationContext(), "Subscription successfully.", Toast.LENGTH_SHORT).show();
                                Const.saveValueBoolean(getApplicationContext(), productSKU.get(index), true);
                                startActivity(new Intent(getApplicationContext(), DocumentActivity.class));
                                // finishAffinity closes this activity and every one below it in
                                // the task, so DocumentActivity is left as the only screen.
                                finishAffinity();
                            } else {
                                Const.saveValueBoolean(getApplicationContext(), productSKU.get(index), false);
                            }

                        }
                        // When the service signals more results, it asks for the next batch with
                        // reset false; that batch comes back through this same callback.
                        if (purchaseUpdatesResponse.hasMore()) {
                            PurchasingService.getPurchaseUpdates(false);
                        }
                        break;

                    case FAILED:
                        break;
                }

            }
        });

    }

    /**
     * Click handler bound from the layout; it routes through onBackPressed so the splash-flow
     * logic still applies.
     */
    public void btnBack(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests user data, the full purchase history (reset true) and details for both SKUs
        // each time the screen resumes; the listener answers all three.
        PurchasingService.getUserData();
        PurchasingService.getPurchaseUpdates(true);

        final Set<String> productSkus = new HashSet<String>();
        productSkus.add(productSKU.get(0));
        productSkus.add(productSKU.get(1));

        PurchasingService.getProductData(productSkus);
    }

    @Override
    public void onBackPressed() {
        // From the splash flow, a stored flag for either SKU opens DocumentActivity in a fresh
        // task; with neither flag set, the task is simply closed.
        if (isSplash) {
            if (Const.getPreferenceBoolean(getApplicationContext(), productSKU.get(0))) {
                startActivity(new Intent(getApplicationContext(), DocumentActivity.class));
                finishAffinity();
            } else if (Const.getPreferenceBoolean(getApplicationContext(), productSKU.get(1))) {
                startActivity(new Intent(getApplicationContext(), DocumentActivity.class));
                finishAffinity();
            } else {
                finishAffinity();
            }
        } else {
            super.onBackPressed();
        }
    }
}
