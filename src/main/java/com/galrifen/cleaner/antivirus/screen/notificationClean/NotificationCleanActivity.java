/*
 * Lists the notifications held by the running NotificationListener and lets the user clear them.
 * When the service instance exists, the activity reuses that service's list object, so both see
 * the same entries; otherwise it shows an empty local list. While alive it stays registered in the
 * shared ObserverUtils list, and on an EvbAddListNoti event it redraws and runs
 * NotificationCleanRunnable. The clean button empties the list and runs CancelNotificationRunnable
 * with the system NotificationManager.
 */
package com.galrifen.cleaner.antivirus.screen.notificationClean;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.adapter.NotificationCleanAdapter;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverInterface;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbAddListNoti;
import com.galrifen.cleaner.antivirus.model.NotifiModel;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.service.NotificationListener;

import java.util.ArrayList;
import java.util.List;

import app.notificationclean.NotificationCleanRunnable;
import app.notificationclean.NotificationItemClickListener;
import app.notification.CancelNotificationRunnable;
import butterknife.ButterKnife;

/** The notifications the cleaner caught; clean removes them all and the summary. */
public class NotificationCleanActivity extends BaseActivity implements ObserverInterface<Object> {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public ImageView imActionToolbar;
    public RecyclerView rcvNotificaiton;
    public View llEmpty;
    public LinearLayout adsBanner;
    public List<NotifiModel> notifications;
    private NotificationCleanAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.nc_title);
        adsBanner.addView(getAdView());
        // This is the same object as the service's list, not a copy, so clearing it in click()
        // clears the service's list too. With no running instance, a fresh empty list is used.
        notifications = NotificationListener.instance != null ? NotificationListener.instance.notifications : new ArrayList<>();
        adapter = new NotificationCleanAdapter(notifications, new NotificationItemClickListener(this));
        rcvNotificaiton.setLayoutManager(new LinearLayoutManager(this));
        rcvNotificaiton.setAdapter(adapter);
        // Paired with the removal in onDestroy so the shared list does not keep a destroyed
        // activity.
        ObserverUtils.getInstance().observers.add(this);
        updateEmpty();
    }

    @Override
    public void onDestroy() {
        ObserverUtils.getInstance().observers.remove(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof EvbAddListNoti) {
            // Posted to the UI thread because the adapter and views may only be touched there,
            // whatever thread delivers the event.
            runOnUiThread(() -> {
                adapter.notifyDataSetChanged();
                updateEmpty();
                // Skipped when nothing is listed, so the runnable only runs with entries present.
                if (!notifications.isEmpty()) {
                    new NotificationCleanRunnable(this).run();
                }
            });
        }
    }

    private void updateEmpty() {
        // The two views swap: an empty list shows the placeholder and hides the recycler view, and
        // a non-empty list does the reverse.
        llEmpty.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        rcvNotificaiton.setVisibility(notifications.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void click(View view) {
        if (view.getId() == R.id.id_menu_toolbar) {
            startActivity(new Intent(this, NotificationCleanSettingActivity.class));
        } else if (view.getId() == R.id.tv_clean) {
            // Clears and redraws first so the rows vanish before the system notifications are
            // cancelled.
            notifications.clear();
            adapter.notifyDataSetChanged();
            new CancelNotificationRunnable((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).run();
            updateEmpty();
        }
    }
}
