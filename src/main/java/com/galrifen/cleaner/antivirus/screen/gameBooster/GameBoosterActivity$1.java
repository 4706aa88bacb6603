package com.galrifen.cleaner.antivirus.screen.gameBooster;

import com.galrifen.cleaner.antivirus.data.TaskListBoost;
import com.galrifen.cleaner.antivirus.model.TaskInfo;

import java.util.List;

/** Game booster's boost callback: stops the listed background apps, not the games, before a game starts. */
public class GameBoosterActivity$1 implements TaskListBoost.OnTaskListBoostListener {
    public final GameBoosterActivity this$0;

    public GameBoosterActivity$1(GameBoosterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onListAppLoaded(List<TaskInfo> list) {
        for (TaskInfo task : list) {
            task.isChecked = !this$0.games.contains(task.applicationInfo.packageName);
        }
        TaskListBoost.stopApps(this$0, list);
    }
}
