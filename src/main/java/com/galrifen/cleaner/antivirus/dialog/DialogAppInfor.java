/*
 * Shows one scanned app with its icon, name and package, plus a reason for flagging it. The reason
 * is either a virus match or a list of its dangerous permissions. Cancel just closes the dialog,
 * while uninstall closes it and passes the same TaskInfo to the listener.
 */
package com.galrifen.cleaner.antivirus.dialog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.data.TaskScanAntivirus;
import com.galrifen.cleaner.antivirus.model.TaskInfo;

/** Shows one app found by the scan and why; the button hands it to clickButtonListener to uninstall. */
public class DialogAppInfor extends DialogFragment {
    /**
     * The caller sets both public fields directly before showing the dialog. They are not saved in
     * the arguments, so a fragment rebuilt by the system starts with them null.
     */
    public TaskInfo taskInfo;
    public ClickButtonListner clickButtonListener;

    public interface ClickButtonListner {
        void onUninstall(TaskInfo taskInfo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_app_infor, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no app to describe, for example after recreation, the dialog closes itself instead
        // of failing on taskInfo.
        if (taskInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        PackageManager pm = requireContext().getPackageManager();
        ((ImageView) view.findViewById(R.id.im_icon)).setImageDrawable(taskInfo.applicationInfo.loadIcon(pm));
        ((TextView) view.findViewById(R.id.tv_name)).setText(taskInfo.getAppName());
        ((TextView) view.findViewById(R.id.tv_package)).setText(taskInfo.applicationInfo.packageName);
        String reason;
        // The package is scanned again here. A VIRUS result takes priority, and any other result
        // falls through to the permission explanation.
        if (TaskScanAntivirus.scanPackage(requireContext(), taskInfo.applicationInfo.packageName) == TaskScanAntivirus.VIRUS) {
            reason = getString(R.string.av_reason_virus);
        } else {
            try {
                PackageInfo info = pm.getPackageInfo(taskInfo.applicationInfo.packageName, PackageManager.GET_PERMISSIONS);
                // Dangerous permissions come from a fresh lookup of the package, joined with one
                // permission per line into the reason string.
                reason = getString(R.string.av_reason_dangerous, TextUtils.join("\n", TaskScanAntivirus.dangerousPermissions(info)));
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is no longer installed, the reason is left blank.
                reason = "";
            }
        }
        ((TextView) view.findViewById(R.id.tv_reason)).setText(reason);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_uninstall).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the uninstall flow starts with
            // the dialog already closed.
            dismiss();
            if (clickButtonListener != null) {
                clickButtonListener.onUninstall(taskInfo);
            }
        });
    }
}
