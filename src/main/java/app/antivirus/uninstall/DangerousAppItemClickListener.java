package app.antivirus.uninstall;

import com.galrifen.cleaner.antivirus.adapter.AppSelectAdapter;
import com.galrifen.cleaner.antivirus.dialog.DialogAppInfor;
import com.galrifen.cleaner.antivirus.model.TaskInfo;
import com.galrifen.cleaner.antivirus.screen.antivirus.fragment.ListAppDangerousFragment;

public final class DangerousAppItemClickListener implements AppSelectAdapter.ItemClickListener {
    public final ListAppDangerousFragment fragment;
    public DangerousAppItemClickListener(final ListAppDangerousFragment fragment){this.fragment=fragment;}

    @Override
    public void onItemClick(int position) {
        // selectedPosition is set first and then used as the index into apps; a position outside
        // apps throws before any dialog appears.
        fragment.selectedPosition = position;
        TaskInfo taskInfo = fragment.apps.get(fragment.selectedPosition);

        // The dialog shows this entry, and its button hands the entry to UninstallAppListener.
        DialogAppInfor dialogAppInfor = new DialogAppInfor();
        dialogAppInfor.taskInfo = taskInfo;
        dialogAppInfor.clickButtonListener = new UninstallAppListener(fragment);
        dialogAppInfor.show(fragment.getFragmentManager(), "");
    }
}
