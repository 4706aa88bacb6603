/*
 * Adapter for the lock list, with one row per CommLockInfo showing its icon, name and switch.
 * Flipping a switch updates the item, writes the database row, and starts the lock service when
 * locking. MainLockActivity fills the public items list and calls notifyDataSetChanged itself.
 */
package com.galrifen.cleaner.antivirus.lock.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.lock.db.CommLockInfoManager;
import com.galrifen.cleaner.antivirus.lock.model.CommLockInfo;
import com.galrifen.cleaner.antivirus.service.LockService;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps, each with its lock switch.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    /**
     * Owned and refilled by the host activity. The adapter only reads it and changes the isLocked
     * of its items.
     */
    public List<CommLockInfo> items = new ArrayList<>();
    private final Context context;
    private final CommLockInfoManager manager;

    public MainAdapter(Context context) {
        this.context = context;
        manager = new CommLockInfoManager(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommLockInfo info = items.get(position);
        holder.name.setText(info.appName);
        try {
            // Uninstalled packages fall back to the launcher icon instead of failing the bind.
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(info.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageResource(R.drawable.ic_launcher);
        }
        // A recycled holder still has the previous row's listener attached. Clearing it first
        // stops setChecked from writing this row's state to that earlier app.
        holder.lockSwitch.setOnCheckedChangeListener(null);
        holder.lockSwitch.setChecked(info.isLocked);
        holder.lockSwitch.setOnCheckedChangeListener((button, checked) -> setLocked(info, checked));
    }

    public void setLocked(CommLockInfo info, boolean locked) {
        // Updating the in-memory item keeps the switch correct when the row is bound again without
        // a reload.
        info.isLocked = locked;
        manager.setLocked(info.packageName, locked);
        // The service is started only when locking. Unlocking only updates the row and leaves the
        // service alone.
        if (locked) {
            LockService.start(context);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CompoundButton lockSwitch;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_app_icon);
            name = view.findViewById(R.id.tv_app_name);
            lockSwitch = view.findViewById(R.id.switch_lock);
        }
    }
}
