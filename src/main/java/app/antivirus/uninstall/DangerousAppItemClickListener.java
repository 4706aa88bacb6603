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
        // d is set first and then used as the index into c; a position outside c throws before any
        // dialog appears.
        fragment.d = position;
        TaskInfo taskInfo = fragment.c.get(fragment.d);

        // The dialog shows this entry, and its button hands the entry to UninstallAppListener.
        DialogAppInfor dialogAppInfor = new DialogAppInfor();
        dialogAppInfor.a = taskInfo;
        DialogAppInfor.ClickButtonListner newClickButtonListener = new UninstallAppListener(fragment);
        dialogAppInfor.c = newClickButtonListener;
        dialogAppInfor.show(fragment.getFragmentManager(), "");
    }
}
