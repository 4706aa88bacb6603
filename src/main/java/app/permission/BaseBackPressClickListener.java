/*
 * Click listener that sends any click to the BaseActivity's onBackPressed, so the view behaves
 * like the back key for that screen.
 */
package app.permission;

import android.view.View;

import com.galrifen.cleaner.antivirus.screen.BaseActivity;

public final class BaseBackPressClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BaseBackPressClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
