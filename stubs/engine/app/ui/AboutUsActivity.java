// Stand-in for the maker's ad, billing, push and update engine (not to be had): no ads, never paid.
package engine.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrifen.cleaner.antivirus.R;

import engine.app.adshandler.PromptHander;

/**
 * Shows only the app name, a version line and a close button.
 */
public class AboutUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(22);
        root.addView(name);
        TextView version = new TextView(this);
        version.setText(getString(R.string.engine_about_version, new PromptHander().getVersionName(this)));
        root.addView(version);
        Button close = new Button(this);
        close.setText(R.string.engine_close);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }
}
