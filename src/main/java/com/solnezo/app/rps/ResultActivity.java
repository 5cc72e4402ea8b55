/*
 * Shows a finished game's score and gold, passed as int extras built by createIntent, and closes
 * when OK is tapped.
 */
package com.solnezo.app.rps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solnezo.app.rps_wars.R;

public class ResultActivity extends Activity implements View.OnClickListener {

    /**
     * These keys must match the ones read in onCreate, or the screen shows 0.
     */
    public static Intent createIntent(Context context, int score, int gold) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("EXTRA_SCORE", score);
        intent.putExtra("EXTRA_GOLD", gold);
        Log.e("1111", "gold : " + gold);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.result_ok_button:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_result);
        TextView scoreText = (TextView) findViewById(R.id.result_score_text);
        TextView goldText = (TextView) findViewById(R.id.result_gold_text);

        Intent intent = getIntent();
        // Without an intent the screen closes at once and the OK button gets no listener.
        if (intent == null) {
            finish();
        }
        else {
            // Missing extras default to 0, shown as "0" and "+0".
            int score = intent.getIntExtra("EXTRA_SCORE", 0);
            int gold = intent.getIntExtra("EXTRA_GOLD", 0);

            scoreText.setText(String.valueOf(score));
            goldText.setText("+" + gold);
            findViewById(R.id.result_ok_button).setOnClickListener(this);
        }
    }
}
