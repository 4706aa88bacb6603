package app.lock.search;

import com.galrifen.cleaner.antivirus.lock.adapters.MainAdapter;
import com.galrifen.cleaner.antivirus.lock.mvp.p.LockMainPresenter;
import com.galrifen.cleaner.antivirus.lock.widget.DialogSearch$1;

import java.util.List;

/**
 * Replaces the search dialog's list with new results.
 */
public final class SearchResultListener implements LockMainPresenter.ISearchResultListener {
    public final DialogSearch$1 owner;

    public SearchResultListener(DialogSearch$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSearchResult(List data) {
        MainAdapter adapter = owner.this$0.adapter;
        // The list is cleared first, so results replace rather than append. A null data list would
        // make addAll throw.
        adapter.items.clear();
        adapter.items.addAll(data);
        // Called after the list changes, so the view redraws with the new items.
        adapter.notifyDataSetChanged();
    }
}
