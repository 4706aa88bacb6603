/*
 * Hands the notification model bound to a row to the adapter's itemClickListener when the row is
 * clicked. The listener is looked up on each click, so one set after binding still gets clicks,
 * and with none set the click is dropped.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.NotificationCleanAdapter;
import com.galrifen.cleaner.antivirus.model.NotifiModel;

public final class NotificationClickListener implements View.OnClickListener {
  public final NotificationCleanAdapter.ViewHolder holder;

  public final NotifiModel notification;

  @Override
  public final void onClick(View view) {
    NotificationCleanAdapter.ItemClickListener listener = this.holder.adapter.itemClickListener;
    if (listener != null) {
      listener.onItemClick(this.notification);
    }
  }

  public NotificationClickListener(NotificationCleanAdapter.ViewHolder holder,
      NotifiModel notification) {
    this.holder = holder;
    this.notification = notification;
  }
}
