/*
 * Shows the end screen of a finished function. The done view is shown first, and after
 * DONE_DURATION the handler calls showResult, which swaps it for the congratulation and a
 * three-column grid of other home functions. onCreate takes the function from the intent extra,
 * using 0 when the extra is absent. It falls back to the app name when Config.getFunction returns
 * null. The handler links the delayed showResult call and onDestroy, which clears it so showResult
 * cannot run after the activity is gone.
 */
package com.galrifen.cleaner.antivirus.screen.result;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.FunctionAdapter;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.Config;

import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.result.ResultFunctionClickListener;
import butterknife.ButterKnife;

/**
 * Shown when a function has finished: done animation, then the congratulation and other functions
 * to try.
 */
public class ResultAcitvity extends BaseActivity {
    /**
     * Milliseconds the done view stays up before showResult runs: 1500 is 1.5 s.
     */
    public static final long DONE_DURATION = 1500;
    public RecyclerView rcvFunctionSuggest;
    public TextView tvToolbar;
    public ImageView imBack;
    public LottieAnimationView imgDone;
    public LottieAnimationView imCongratulation;
    public NestedScrollView scvInfor;
    public View llDone;
    public View llMainResut;
    public View llBackground;
    public View llToolbar;
    public TextView tvTitle;
    public LinearLayout adsBanner;
    public Config.FUNCTION function;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        function = Config.getFunction(getIntent().getIntExtra("data open result screen", 0));
        String name = function != null ? getString(function.title) : getString(R.string.app_name);
        tvToolbar.setText(name);
        tvTitle.setText(getString(R.string.result_title, name));
        List<Config.FUNCTION> suggestions = new ArrayList<>();
        // Suggestions are the home functions minus the one just finished and MORE_TOOL. When
        // function is null, no entry equals it, so only MORE_TOOL is left out.
        for (Config.FUNCTION f : Config.HOME_FUNCTIONS) {
            if (f != function && f != Config.FUNCTION.MORE_TOOL) {
                suggestions.add(f);
            }
        }
        rcvFunctionSuggest.setLayoutManager(new GridLayoutManager(this, 3));
        rcvFunctionSuggest.setAdapter(new FunctionAdapter(suggestions, new ResultFunctionClickListener(this)));
        // Only the done view is visible at first; showResult reverses both visibilities.
        llMainResut.setVisibility(View.GONE);
        llDone.setVisibility(View.VISIBLE);
        handler.postDelayed(this::showResult, DONE_DURATION);
        adsBanner.addView(getAdView());
    }

    /** Replaces the done animation by the congratulation and the suggestions. */
    public void showResult() {
        imgDone.cancelAnimation();
        llDone.setVisibility(View.GONE);
        llMainResut.setVisibility(View.VISIBLE);
        imCongratulation.playAnimation();
    }

    @Override
    public void onDestroy() {
        // Drops the pending showResult so it never touches the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
