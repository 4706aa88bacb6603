/*
 * Shows and edits a start time and an end time, each kept in shared preferences as one int equal
 * to hour times 100 plus minute. Both labels are filled from the stored values, or from
 * SystemUtil's defaults when none are stored. A tap on either row opens a 24-hour TimePickerDialog
 * whose result goes to the matching DndStartTimeListener or DndStopTimeListener.
 */
package com.galrifen.cleaner.antivirus.screen.notDissturb;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;

import java.util.Locale;

import app.ui.dnd.DndStartTimeListener;
import app.ui.dnd.DndStopTimeListener;

/** Do-not-disturb window: reminders are not posted between the start and end times. */
public class NotDissturbActivity extends BaseActivity {
    public TextView tvDNDStartSecond;
    public TextView tvDNDStopSecond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_dissturb);
        tvDNDStartSecond = findViewById(R.id.tv_dnd_start);
        tvDNDStopSecond = findViewById(R.id.tv_dnd_stop);
        final int start = PreferenceUtils.sharedPreferences.getInt("not dissturb start", SystemUtil.DND_DEFAULT_START);
        final int end = PreferenceUtils.sharedPreferences.getInt("not dissturb end", SystemUtil.DND_DEFAULT_END);
        tvDNDStartSecond.setText(format(start));
        tvDNDStopSecond.setText(format(end));
        // The preference is read again at tap time instead of reusing start, so the dialog opens
        // on the latest stored value. A stored 2230 opens at hour 22, minute 30.
        findViewById(R.id.ll_dnd_start).setOnClickListener(v -> new TimePickerDialog(this, new DndStartTimeListener(this),
                stored("not dissturb start", start) / 100, stored("not dissturb start", start) % 100, true).show());
        findViewById(R.id.ll_dnd_stop).setOnClickListener(v -> new TimePickerDialog(this, new DndStopTimeListener(this),
                stored("not dissturb end", end) / 100, stored("not dissturb end", end) % 100, true).show());
    }

    private int stored(String key, int fallback) {
        return PreferenceUtils.sharedPreferences.getInt(key, fallback);
    }

    private static String format(int time) {
        // Splits the hour*100+minute int into two zero-padded fields, so 930 becomes 09:30.
        return String.format(Locale.getDefault(), "%02d:%02d", time / 100, time % 100);
    }
}
