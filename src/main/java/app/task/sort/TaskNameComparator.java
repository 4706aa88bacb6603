/*
 * Sorts TaskInfo objects by app name ignoring case, so "Bluetooth" precedes "camera"; elements
 * must be TaskInfo with non-null app names, or compare throws.
 */
package app.task.sort;

import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.Comparator;

public final class TaskNameComparator implements Comparator {
  public static final TaskNameComparator INSTANCE = new TaskNameComparator();

  @Override
  public final int compare(Object o1, Object o2) {
    TaskInfo info1 = (TaskInfo) o1;
    TaskInfo info2 = (TaskInfo) o2;
    return info1.getAppName().compareToIgnoreCase(info2.getAppName());
  }
}
