/*
 * Sends a click to the adapter's checkListener as an item click at the position fixed at
 * construction; checkListener has no null check, so it must be set first.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.CleanAdapter;

public final class ChildItemClickListener implements View.OnClickListener {
  public final CleanAdapter adapter;

  public final int position;

  @Override
  public final void onClick(View view) {
    this.adapter.checkListener.onItemClick(this.position);
  }

  public ChildItemClickListener(CleanAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
}
