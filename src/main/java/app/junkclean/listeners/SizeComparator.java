/*
 * Orders ChildItem objects by their size field for sorting.
 */
package app.junkclean.listeners;

import com.galrifen.cleaner.antivirus.model.ChildItem;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public static final SizeComparator INSTANCE = new SizeComparator();

    // Sorts by size, largest first
    @Override
    public int compare(Object first, Object second) {
        ChildItem childItem = (ChildItem) first;
        ChildItem childItem2 = (ChildItem) second;
        // The swapped arguments reverse the order: sizes 10 and 20 give Long.compare(20, 10) = 1,
        // so the 20 item comes first.
        return Long.compare(childItem2.size, childItem.size);
    }
}
