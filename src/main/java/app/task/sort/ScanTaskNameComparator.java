/*
 * Orders TaskInfo objects by app name ignoring case, so "apple" comes before "Zoom"; a
 * non-TaskInfo element or a null name makes compare throw.
 */
package app.task.sort;

import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.Comparator;

public final class ScanTaskNameComparator implements Comparator {
  public static final ScanTaskNameComparator INSTANCE = new ScanTaskNameComparator();

  @Override
  public final int compare(Object o1, Object o2) {
    TaskInfo info1 = (TaskInfo) o1;
    TaskInfo info2 = (TaskInfo) o2;
    return info1.getAppName().compareToIgnoreCase(info2.getAppName());
  }
}
