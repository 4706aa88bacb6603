/*
 * Shows one row for each Config.FUNCTION, with its title and a one-letter badge taken from the
 * start of that title. Each bind attaches a FunctionClickListener built from the holder and that
 * row's function. The holder's adapter reference lets code holding the holder reach
 * clickItemListener.
 */
package com.galrifen.cleaner.antivirus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.utils.Config;

import java.util.List;

import app.adapter.click.FunctionClickListener;

/**
 * List of app functions; a tap hands the function to clickItemListener.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {
    /**
     * Held by reference, not copied.
     */
    public final List<Config.FUNCTION> functions;
    public ClickItemListener clickItemListener;

    public interface ClickItemListener {
        void onClickItem(Config.FUNCTION function);
    }

    public FunctionAdapter(List<Config.FUNCTION> functions, ClickItemListener clickItemListener) {
        this.functions = functions;
        this.clickItemListener = clickItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function, parent, false);
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Config.FUNCTION function = functions.get(position);
        // title is a string resource id, so it goes to the setText overload that resolves
        // resources.
        holder.tvTitle.setText(function.title);
        // The badge is the first char of the resolved title, so a title of "Boost" shows "B". An
        // empty title string would make substring throw.
        holder.tvIcon.setText(holder.itemView.getContext().getString(function.title).substring(0, 1));
        // A new listener on every bind keeps the captured function in step with a recycled row.
        holder.itemView.setOnClickListener(new FunctionClickListener(holder, function));
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final FunctionAdapter adapter;
        public final TextView tvIcon;
        public final TextView tvTitle;

        public ViewHolder(FunctionAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tvIcon = itemView.findViewById(R.id.tv_function_icon);
            tvTitle = itemView.findViewById(R.id.tv_function_title);
        }
    }
}
