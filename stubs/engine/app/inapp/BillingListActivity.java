// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.inapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrifen.cleaner.antivirus.R;

/** Says the app is unpaid; no purchase is possible. Back arrow only with the "isShowBackArrow" extra. */
public class BillingListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        Button back = new Button(this);
        back.setId(R.id.engine_back);
        back.setText(R.string.engine_back);
        back.setVisibility(getIntent().getBooleanExtra("isShowBackArrow", false) ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> finish());
        root.addView(back);
        TextView title = new TextView(this);
        title.setText(R.string.engine_billing_title);
        title.setTextSize(22);
        root.addView(title);
        TextView message = new TextView(this);
        message.setText(R.string.engine_billing_message);
        root.addView(message);
        Button close = new Button(this);
        close.setId(R.id.engine_close);
        close.setText(R.string.engine_close);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }
}
