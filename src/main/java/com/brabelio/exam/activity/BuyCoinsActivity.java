package com.brabelio.exam.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brabelio.exam.R;

/**
 * Stand-in for the coin shop: the billing service is not part of this build, so this screen sells
 * nothing. It only says so and returns to the coin history unpaid (RESULT_CANCELED).
 */
public class BuyCoinsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coins);
        // Set before any user action, so leaving by the back key reports cancelled just as the
        // button does.
        setResult(RESULT_CANCELED);
        findViewById(R.id.buy_coins_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
