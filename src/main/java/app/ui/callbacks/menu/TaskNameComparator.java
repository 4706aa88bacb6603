/*
 * Shared, stateless comparator that orders TaskInfo entries alphabetically by app name, ignoring
 * case.
 */
package app.ui.callbacks.menu;

import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.Comparator;

public final class TaskNameComparator implements Comparator {
    public static final TaskNameComparator INSTANCE = new TaskNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        TaskInfo taskInfo = (TaskInfo) obj;
        TaskInfo taskInfo2 = (TaskInfo) obj2;
        // For example, "camera" sorts before "Clock" because case is ignored and 'a' comes before
        // 'l'.
        return taskInfo.getAppName().compareToIgnoreCase(taskInfo2.getAppName());
    }
}
