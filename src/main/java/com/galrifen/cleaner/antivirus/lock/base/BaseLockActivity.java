/*
 * Template for the lock screens. onCreate sets the layout, then calls initViews, initData and
 * initAction in that fixed order, so each step can rely on the one before. Any layout with a
 * btn_back view gets the shared back listener.
 */
package com.galrifen.cleaner.antivirus.lock.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.cleaner.antivirus.R;

import app.lock.base.BaseBackClickListener;

/**
 * Base of the lock screens: sets the layout, then initViews, initData and initAction in that order.
 */
public abstract class BaseLockActivity extends AppCompatActivity {

    public abstract int getContentViewId();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initAction();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initViews(savedInstanceState);
        initData();
        initAction();
        // Layouts without btn_back are allowed. findViewById returns null for them and the step is
        // skipped.
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new BaseBackClickListener(this));
        }
    }
}
