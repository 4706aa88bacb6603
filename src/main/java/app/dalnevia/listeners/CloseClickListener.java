package app.dalnevia.listeners;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.dalneVia.DalneViaActivity;

/**
 * Same as FinishClickListener: any click finishes DalneViaActivity and ignores the view.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final DalneViaActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public CloseClickListener(DalneViaActivity activity) {
        this.activity = activity;
    }
}
