/*
 * Binds each TaskInfo to a row showing its name, its icon and a switch that mirrors isChecked.
 * typeSelect picks one of two wirings on every bind. In SELECT mode, the switch click and the row
 * tap both go to listeners built from the holder and the task. In ONLY_VIEW mode, the switch is
 * hidden and a row tap goes to a listener built from the holder alone. Because the mode is read at
 * bind time, changing typeSelect affects only rows bound after the adapter is notified.
 */
package com.galrifen.cleaner.antivirus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.List;

import app.adapter.click.AppSelectCheckListener;
import app.adapter.click.AppSelectRowClickListener;
import app.adapter.click.AppSelectViewClickListener;

/** Rows of apps with a switch for the chosen flag; ONLY_VIEW rows have no switch and report taps. */
public class AppSelectAdapter extends RecyclerView.Adapter<AppSelectAdapter.ViewHolder> {

    public enum TYPE_SELECT {
        SELECT,
        ONLY_VIEW
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Held by reference. Listeners may change isChecked on these same TaskInfo objects.
     */
    public final List<TaskInfo> list;
    public TYPE_SELECT typeSelect;
    public ItemClickListener itemClickListener;

    public AppSelectAdapter(List<TaskInfo> list, TYPE_SELECT typeSelect, ItemClickListener itemClickListener) {
        this.list = list;
        this.typeSelect = typeSelect;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final TaskInfo task = list.get(position);
        holder.tvName.setText(task.getAppName());
        holder.imIcon.setImageDrawable(task.applicationInfo.loadIcon(holder.itemView.getContext().getPackageManager()));
        // Set before the mode check, so a recycled switch never keeps another task's state, even
        // while hidden.
        holder.swSelect.setChecked(task.isChecked);
        if (typeSelect == TYPE_SELECT.ONLY_VIEW) {
            holder.swSelect.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new AppSelectViewClickListener(holder));
            // The early return skips the VISIBLE call and the switch listener below, so those
            // apply to SELECT rows only.
            return;
        }
        // Needed because a recycled holder may last have been bound in ONLY_VIEW mode and left
        // GONE.
        holder.swSelect.setVisibility(View.VISIBLE);
        holder.swSelect.setOnClickListener(new AppSelectRowClickListener(holder, task));
        final AppSelectCheckListener checkListener = new AppSelectCheckListener(holder, task);
        // A row tap does nothing for a task whose selectable is false. Otherwise it runs the check
        // listener and then copies isChecked back into the switch, so the switch shows whatever
        // state that listener left in the task.
        holder.itemView.setOnClickListener(v -> {
            if (task.selectable) {
                checkListener.onClick(v);
                holder.swSelect.setChecked(task.isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppSelectAdapter adapter;
        public final ImageView imIcon;
        public final TextView tvName;
        public final CompoundButton swSelect;

        public ViewHolder(AppSelectAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            imIcon = itemView.findViewById(R.id.im_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            swSelect = itemView.findViewById(R.id.sw_select);
        }
    }
}
