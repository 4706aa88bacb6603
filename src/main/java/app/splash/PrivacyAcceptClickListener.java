package app.splash;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.splash.SplashActivity;

import engine.app.inapp.BillingListActivity;
import engine.app.server.v2.Slave;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public PrivacyAcceptClickListener(final SplashActivity activity){this.activity=activity;}

    @Override
    public void onClick(View v) {
        // Until cbPrivacy reports checked, the user only sees a short toast and stays on this screen.
        if (activity.cbPrivacy.isChecked()) {
            // The billing list opens only when Slave.s0 is not "1" (case ignored) and
            // Slave.hasPurchased(activity) is false; otherwise onPrivacyAccepted() runs instead.
            if (!Slave.s0.equalsIgnoreCase("1") && !Slave.hasPurchased(activity)) {
                Intent newIntent = new Intent(activity, BillingListActivity.class);
                newIntent.putExtra("isShowBackArrow", false);
                activity.billingLauncher.launch(newIntent, null);
            }  else {
                activity.onPrivacyAccepted();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.accept_privacy_policy),Toast.LENGTH_SHORT).show();
        }
    }
}
