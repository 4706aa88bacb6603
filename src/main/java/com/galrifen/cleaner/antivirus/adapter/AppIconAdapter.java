/*
 * Shows one row for each entry in packages, with the app's icon and label looked up through
 * PackageManager at bind time. A null entry keeps the default add icon and add_game text. Each
 * bind attaches a new AppIconClickListener built from the holder and that row's entry. The holder
 * keeps a public reference to the adapter, so code given only the holder can reach
 * onClickItemListener. The list is stored by reference, not copied, so the caller's later changes
 * show once the adapter is notified.
 */
package com.galrifen.cleaner.antivirus.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;

import java.util.List;

import app.adapter.click.AppIconClickListener;

/** Icons of the chosen games; a null package is the "add game" entry. */
public class AppIconAdapter extends RecyclerView.Adapter<AppIconAdapter.ViewHolder> {

    public interface OnClickItemListener {
        void onClickItem(String packageName);
    }

    /**
     * May contain nulls; each null row is drawn as the add entry.
     */
    public final List<String> packages;
    public OnClickItemListener onClickItemListener;

    public AppIconAdapter(List<String> packages, OnClickItemListener onClickItemListener) {
        this.packages = packages;
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String packageName = packages.get(position);
        PackageManager pm = holder.itemView.getContext().getPackageManager();
        // The defaults are set on every bind because holders are recycled. Without them, a null
        // row would keep the icon and name of the app it last showed.
        holder.imIcon.setImageResource(android.R.drawable.ic_input_add);
        holder.tvName.setText(R.string.add_game);
        if (packageName != null) {
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                holder.imIcon.setImageDrawable(info.loadIcon(pm));
                holder.tvName.setText(info.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException e) {
                // When the package is no longer installed, the raw package name replaces the label
                // but the add icon set above stays.
                holder.tvName.setText(packageName);
            }
        }
        // A new listener is made on each bind, so a recycled row never reports the package it
        // showed before.
        holder.itemView.setOnClickListener(new AppIconClickListener(holder, packageName));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppIconAdapter adapter;
        public final ImageView imIcon;
        public final TextView tvName;

        public ViewHolder(AppIconAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            imIcon = itemView.findViewById(R.id.im_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
