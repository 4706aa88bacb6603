// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.exitapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galrifen.cleaner.antivirus.R;

/** Exit page: exit leaves the app, stay closes the page, rate goes back to the app as a deeplink broadcast. */
public class ExitAdsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView message = new TextView(this);
        message.setText(R.string.engine_exit_message);
        message.setTextSize(20);
        root.addView(message);
        Button exit = new Button(this);
        exit.setId(R.id.engine_exit);
        exit.setText(R.string.engine_exit_yes);
        exit.setOnClickListener(v -> finishAffinity());
        root.addView(exit);
        Button stay = new Button(this);
        stay.setId(R.id.engine_close);
        stay.setText(R.string.engine_exit_stay);
        stay.setOnClickListener(v -> finish());
        root.addView(stay);
        Button rate = new Button(this);
        rate.setId(R.id.engine_exit_rate);
        rate.setText(R.string.engine_rate_yes);
        rate.setOnClickListener(v -> {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Exit_Mapper_For_App")
                    .putExtra("click_type", "deeplink").putExtra("click_value", "gcm_rateapp"));
            finish();
        });
        root.addView(rate);
        setContentView(root);
    }
}
