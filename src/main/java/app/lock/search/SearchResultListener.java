/*
 * Receives search results from LockMainPresenter and shows them in the list of the search dialog
 * owned by the text watcher.
 */
package app.lock.search;

import com.galrifen.cleaner.antivirus.lock.adapters.MainAdapter;
import com.galrifen.cleaner.antivirus.lock.mvp.p.LockMainPresenter;
import com.galrifen.cleaner.antivirus.lock.widget.SearchTextWatcher;

import java.util.List;

public final class SearchResultListener implements LockMainPresenter.ISearchResultListener {
    public final SearchTextWatcher owner;

    public SearchResultListener(SearchTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onSearchResult(List data) {
        // The adapter is reached through the watcher's dialog, so that dialog must be set before
        // results arrive. The list is cleared and refilled in place, then redrawn with a single
        // full refresh.
        MainAdapter adapter = owner.dialog.adapter;
        adapter.items.clear();
        adapter.items.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
