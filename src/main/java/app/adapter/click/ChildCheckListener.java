/*
 * Passes a child checkbox click to the adapter's checkListener, with the group and child positions
 * fixed at construction and the checkbox state read at click time.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.CleanAdapter;

public final class ChildCheckListener implements View.OnClickListener {
  public final CleanAdapter adapter;

  public final int groupPosition;

  public final int childPosition;

  public final CleanAdapter.ChildHolder holder;

  @Override
  public final void onClick(View view) {
    // checkListener is called without a null check, so it must be set before any child row can be
    // clicked.
    this.adapter.checkListener.onChildChecked(this.groupPosition, this.childPosition, this.holder.checkBox.isChecked());
  }

  public ChildCheckListener(CleanAdapter adapter, int groupPosition, int childPosition,
      CleanAdapter.ChildHolder holder) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
    this.holder = holder;
  }
}
