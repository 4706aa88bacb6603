/*
 * Forwards a click on an app icon item to the adapter's onClickItemListener, passing the item name
 * captured when the listener was built; while no listener is set, the click is dropped.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.AppIconAdapter;

public final class AppIconClickListener implements View.OnClickListener {
  public final AppIconAdapter.ViewHolder holder;

  public final String itemName;

  @Override
  public final void onClick(View view) {
    AppIconAdapter.OnClickItemListener listener = this.holder.adapter.onClickItemListener;
    if (listener != null) {
      listener.onClickItem(this.itemName);
    }
  }

  public AppIconClickListener(AppIconAdapter.ViewHolder holder, String itemName) {
    this.holder = holder;
    this.itemName = itemName;
  }
}
