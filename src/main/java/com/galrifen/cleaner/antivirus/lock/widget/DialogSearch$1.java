package com.galrifen.cleaner.antivirus.lock.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.lock.search.SearchResultListener;

/**
 * Searches again at each change of the search text.
 */
public class DialogSearch$1 implements TextWatcher {
    public final DialogSearch this$0;

    public DialogSearch$1(DialogSearch dialog) {
        this.this$0 = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this$0.presenter.searchAppInfo(s.toString(), new SearchResultListener(this));
    }
}
