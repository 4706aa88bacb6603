/*
 * Passes a group checkbox click to the adapter's checkListener, with the group position fixed at
 * construction and the checkbox's checked state read at click time.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.CleanAdapter;

public final class GroupCheckListener implements View.OnClickListener {
  public final CleanAdapter adapter;

  public final int groupPosition;

  public final CleanAdapter.GroupHolder holder;

  @Override
  public final void onClick(View view) {
    // No null check here, so checkListener must be set before a group row is clicked.
    this.adapter.checkListener.onGroupChecked(this.groupPosition, this.holder.checkBox.isChecked());
  }

  public GroupCheckListener(CleanAdapter adapter, int groupPosition,
      CleanAdapter.GroupHolder holder) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
    this.holder = holder;
  }
}
