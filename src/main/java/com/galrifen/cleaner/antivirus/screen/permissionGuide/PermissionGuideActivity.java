/*
 * Small screen shown over a system settings page, telling the user which switch to turn on for
 * this app. showGuide passes the settings action as an extra. onCreate turns that action into a
 * message through DialogAskPermission.messageOf and shows the app's own label. It wires a tap on
 * the background to CloseClickListener and the OK button to FinishClickListener.
 */
package com.galrifen.cleaner.antivirus.screen.permissionGuide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;

import app.permissionguide.listeners.CloseClickListener;
import app.permissionguide.listeners.FinishClickListener;

/**
 * Small guide shown over a system settings screen: which switch to turn on for this app.
 */
public class PermissionGuideActivity extends AppCompatActivity {
    public static final String EXTRA_ACTION = "guide settings action";

    public static void showGuide(Context context, String settingsAction) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_ACTION, settingsAction);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        // Null when the activity is started without showGuide's extra; the value goes to messageOf
        // as it is.
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        ((TextView) findViewById(R.id.tv_guide_permission)).setText(DialogAskPermission.messageOf(action));
        ((TextView) findViewById(R.id.tv_guide_app)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        findViewById(R.id.ll_guide_root).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.tv_guide_ok).setOnClickListener(new FinishClickListener(this));
    }
}
