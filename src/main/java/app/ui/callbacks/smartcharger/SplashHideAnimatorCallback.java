/*
 * Animation callback for the smart charger screen that hides the splash layout when the YoYo
 * animation calls back.
 */
package app.ui.callbacks.smartcharger;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;

public final class SplashHideAnimatorCallback implements YoYo.AnimatorCallback {
    public final SmartChargerActivity activity;

    @Override
    public final void call(Animator animator) {
        // GONE, rather than INVISIBLE, also frees the space the splash layout took up.
        activity.llSplashCharger.setVisibility(View.GONE);
    }

    public SplashHideAnimatorCallback(SmartChargerActivity activity) {
        this.activity = activity;
    }
}
