/*
 * Reports a row click to the adapter's itemClickListener only when the adapter is in ONLY_VIEW
 * select mode; in any other mode, or with no listener set, the click is ignored.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;

public final class AppSelectViewClickListener implements View.OnClickListener {
  public final AppSelectAdapter.ViewHolder holder;

  @Override
  public final void onClick(View view) {
    AppSelectAdapter adapter = this.holder.adapter;
    // The mode is read on each click, so a change to typeSelect applies without rebinding.
    if (adapter.typeSelect == AppSelectAdapter.TYPE_SELECT.ONLY_VIEW) {
      AppSelectAdapter.ItemClickListener listener = adapter.itemClickListener;
      if (listener != null) {
        listener.onItemClick(this.holder.getAdapterPosition());
      }
    }
  }

  public AppSelectViewClickListener(AppSelectAdapter.ViewHolder holder) {
    this.holder = holder;
  }
}
