package app.dalnevia.listeners;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.dalneVia.DalneViaActivity;

/**
 * Any click finishes DalneViaActivity. The clicked view is not used.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final DalneViaActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(DalneViaActivity activity) {
        this.activity = activity;
    }
}
