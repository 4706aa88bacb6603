/*
 * Tells the adapter's clickItemListener which Config.FUNCTION entry a tapped item stands for. The
 * entry is fixed when the listener is built, and the listener is looked up on each click, so
 * nothing happens while none is set.
 */
package app.adapter.click;

import android.view.View;

import com.galrifen.cleaner.antivirus.adapter.FunctionAdapter;
import com.galrifen.cleaner.antivirus.utils.Config;

public final class FunctionClickListener implements View.OnClickListener {
  public final FunctionAdapter.ViewHolder holder;

  public final Config.FUNCTION function;

  @Override
  public final void onClick(View view) {
    FunctionAdapter.ClickItemListener listener = this.holder.adapter.clickItemListener;
    if (listener != null) {
      listener.onClickItem(this.function);
    }
  }

  public FunctionClickListener(FunctionAdapter.ViewHolder holder, Config.FUNCTION function) {
    this.holder = holder;
    this.function = function;
  }
}
