/*
 * Calls the dialog's presenter after every text change with the whole current text, so clearing
 * the box gives an empty result. dialog.presenter must already be set when the first change
 * arrives.
 */
package com.galrifen.cleaner.antivirus.lock.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.lock.search.SearchResultListener;

/**
 * Searches again at each change of the search text.
 */
public class SearchTextWatcher implements TextWatcher {
    public final DialogSearch dialog;

    public SearchTextWatcher(DialogSearch dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.presenter.searchAppInfo(s.toString(), new SearchResultListener(this));
    }
}
