/*
 * Handles a click on a row of the app selection list: a selectable task has its checked flag
 * flipped and its position reported, and any other task leaves its state unchanged.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.model.TaskInfo;

public final class AppSelectRowClickListener implements View.OnClickListener {
  public final AppSelectAdapter.ViewHolder holder;

  public final TaskInfo task;

  @Override
  public final void onClick(View view) {
    if (this.task.selectable) {
      this.task.isChecked ^= true;
      AppSelectAdapter.ItemClickListener listener = this.holder.adapter.itemClickListener;
      if (listener != null) {
        // The position is read at click time rather than at bind time, so it follows moved rows,
        // though RecyclerView can return NO_POSITION (-1) mid-update.
        listener.onItemClick(this.holder.getAdapterPosition());
      }
    } else {
      // Not selectable: put the switch back to the current state
      this.holder.swSelect.setChecked(this.task.isChecked);
    }
  }

  public AppSelectRowClickListener(AppSelectAdapter.ViewHolder holder, TaskInfo task) {
    this.holder = holder;
    this.task = task;
  }
}
