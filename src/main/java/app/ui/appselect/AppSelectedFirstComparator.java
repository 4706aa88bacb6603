/*
 * Orders app entries so that entries with the checked flag set come first.
 */
package app.ui.appselect;

import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.Comparator;

public final class AppSelectedFirstComparator implements Comparator {
    public static final AppSelectedFirstComparator instance = new AppSelectedFirstComparator();

    // Checked entries sort before unchecked ones
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped: for a checked first and an unchecked second,
        // Boolean.compare(false, true) is negative, so first sorts earlier.
        return Boolean.compare(((TaskInfo) second).isChecked, ((TaskInfo) first).isChecked);
    }
}
