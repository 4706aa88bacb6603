/*
 * Handles a function tapped on the result screen and sends the user to that feature. When exactly
 * one activity is tracked, it logs an analytics event and starts MainActivity with the function id
 * as an extra. Otherwise it broadcasts an EvbOpenFunc event to the registered observers. In both
 * cases the result screen then closes.
 */
package app.ui.callbacks.result;

import android.app.Activity;
import android.content.Intent;

import com.galrifen.cleaner.antivirus.CleanMasterApp;
import com.galrifen.cleaner.antivirus.adapter.FunctionAdapter;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbOpenFunc;
import com.galrifen.cleaner.antivirus.screen.main.MainActivity;
import com.galrifen.cleaner.antivirus.screen.result.ResultAcitvity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.firebase.FirebaseUtils;

import java.util.Objects;

public final class ResultFunctionClickListener implements FunctionAdapter.ClickItemListener {
    public final ResultAcitvity activity;

    @Override
    public final void onClickItem(Config.FUNCTION function) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(CleanMasterApp.instance);
        // The event name is logged only on this branch, built from the function, for example
        // "RESULT_PAGE_CLICK_" followed by its string form.
        if (CleanMasterApp.activities.size() == 1) {
            FirebaseUtils.logEvent(activity, "RESULT_PAGE_CLICK_" + function);
            Intent intent = new Intent(activity, MainActivity.class);
            // MainActivity receives only the function's id here, under this extra key, not the
            // function object itself.
            intent.putExtra("data open function", function.id);
            activity.startActivity(intent);
        } else {
            ObserverUtils.getInstance().notifyObservers(new EvbOpenFunc(function));
        }
        activity.finish();
    }

    public ResultFunctionClickListener(ResultAcitvity activity) {
        this.activity = activity;
    }
}
