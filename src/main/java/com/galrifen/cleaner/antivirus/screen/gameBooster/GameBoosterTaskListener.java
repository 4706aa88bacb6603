package com.galrifen.cleaner.antivirus.screen.gameBooster;

import com.galrifen.cleaner.antivirus.data.TaskListBoost;
import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.List;

/** Game booster's boost callback: stops the listed background apps, not the games, before a game starts. */
public class GameBoosterTaskListener implements TaskListBoost.OnTaskListBoostListener {
    public final GameBoosterActivity activity;

    public GameBoosterTaskListener(GameBoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListAppLoaded(List<TaskInfo> list) {
        for (TaskInfo task : list) {
            task.isChecked = !activity.games.contains(task.applicationInfo.packageName);
        }
        TaskListBoost.stopApps(activity, list);
    }
}
