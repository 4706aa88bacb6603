/*
 * Binds each NotifiModel to a row built from its wrapped notification. Title and text come from
 * the notification extras, the time is shown relative to now, and the icon is the posting app's
 * icon, or the launcher icon when that app cannot be found. Each bind attaches a
 * NotificationClickListener built from the holder and the model.
 */
package com.galrifen.cleaner.antivirus.adapter;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.NotifiModel;

import java.util.List;

import app.adapter.click.NotificationClickListener;

/** Rows of caught notifications: app icon, title, text, time. */
public class NotificationCleanAdapter extends RecyclerView.Adapter<NotificationCleanAdapter.ViewHolder> {
    /**
     * Held by reference. The caller must notify the adapter after adding or removing entries.
     */
    public final List<NotifiModel> list;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(NotifiModel notifiModel);
    }

    public NotificationCleanAdapter(List<NotifiModel> list, ItemClickListener itemClickListener) {
        this.list = list;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_clean, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotifiModel model = list.get(position);
        // A notification without a title or text gives null here, and the TextView then shows
        // nothing.
        Bundle extras = model.notification.getNotification().extras;
        holder.tvTitle.setText(extras.getCharSequence(Notification.EXTRA_TITLE));
        holder.tvText.setText(extras.getCharSequence(Notification.EXTRA_TEXT));
        // The relative span, such as "5 minutes ago", is worked out only at bind time and stays
        // fixed until the row is bound again.
        holder.tvTime.setText(DateUtils.getRelativeTimeSpanString(model.notification.getPostTime()));
        try {
            PackageManager pm = holder.itemView.getContext().getPackageManager();
            // The posting app may have been uninstalled since the notification was caught. That
            // throws NameNotFoundException, and the catch shows the launcher icon instead.
            holder.imIcon.setImageDrawable(pm.getApplicationIcon(model.notification.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.imIcon.setImageResource(R.drawable.ic_launcher);
        }
        holder.itemView.setOnClickListener(new NotificationClickListener(holder, model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final NotificationCleanAdapter adapter;
        public final ImageView imIcon;
        public final TextView tvTitle, tvText, tvTime;

        public ViewHolder(NotificationCleanAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            imIcon = itemView.findViewById(R.id.im_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvText = itemView.findViewById(R.id.tv_text);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
