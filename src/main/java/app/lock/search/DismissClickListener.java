/*
 * Click listener that dismisses the search dialog it was built with, whatever view was clicked.
 */
package app.lock.search;

import android.view.View;

import com.galrifen.cleaner.antivirus.lock.widget.DialogSearch;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogSearch dialog;

    public DismissClickListener(DialogSearch dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
