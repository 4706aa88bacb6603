/*
 * Each click toggles the task's checked flag, then reports the row's current adapter position to
 * the adapter's itemClickListener, if one is set.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.model.TaskInfo;

public final class AppSelectCheckListener implements View.OnClickListener {
  public final AppSelectAdapter.ViewHolder holder;

  public final TaskInfo task;

  @Override
  public final void onClick(View view) {
    // XOR with true flips the flag, so false becomes true and true becomes false.
    this.task.isChecked ^= true;
    AppSelectAdapter.ItemClickListener listener = this.holder.adapter.itemClickListener;
    if (listener != null) {
      listener.onItemClick(this.holder.getAdapterPosition());
    }
  }

  public AppSelectCheckListener(AppSelectAdapter.ViewHolder holder, TaskInfo task) {
    this.holder = holder;
    this.task = task;
  }
}
