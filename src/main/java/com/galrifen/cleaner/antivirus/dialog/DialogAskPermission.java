/*
 * A dialog that explains one kind of access, chosen by a Settings action or a manifest permission.
 * On "Allow" it closes and calls the listener, which opens the actual grant. On cancel it only
 * closes. The message text comes from messageOf.
 */
package com.galrifen.cleaner.antivirus.dialog;

import android.Manifest;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galrifen.cleaner.antivirus.R;

/**
 * Explains which access a function needs; "Allow" hands over to the listener, which opens the grant.
 */
public class DialogAskPermission extends DialogFragment {
    /**
     * Read back from the arguments in onCreateView. This keeps the value even when the fragment is
     * recreated.
     */
    public String permission;
    public SuccessListener successListener;

    public interface SuccessListener {
        void onSuccess();
    }

    /**
     * Use this factory. The permission goes into the arguments and survives recreation, but the
     * listener is a plain field and comes back null after recreation.
     */
    public static DialogAskPermission newInstance(String permission, SuccessListener listener) {
        DialogAskPermission dialog = new DialogAskPermission();
        Bundle args = new Bundle();
        args.putString("permission", permission);
        dialog.setArguments(args);
        dialog.successListener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ask_permission, container, false);
        // requireArguments throws if the dialog was created without newInstance.
        permission = requireArguments().getString("permission");
        ((TextView) view.findViewById(R.id.tv_permission_message)).setText(messageOf(permission));
        view.findViewById(R.id.tv_allow).setOnClickListener(v -> {
            // State-loss dismissal lets the button work even after the host has saved its state.
            // The listener runs only after the dialog is closed.
            dismissAllowingStateLoss();
            if (successListener != null) {
                successListener.onSuccess();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    /**
     * Maps each known action or permission to its message string. Null or any unrecognised value
     * falls back to the generic header text, and because the comparisons call equals on the
     * constants, null input causes no error.
     */
    public static int messageOf(String permission) {
        if (Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(permission)) {
            return R.string.permission_usage_access;
        } else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(permission)) {
            return R.string.permission_overlay;
        } else if (Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(permission)) {
            return R.string.permission_notification_listener;
        } else if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(permission)) {
            return R.string.permission_write_settings;
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return R.string.permission_storage;
        }
        return R.string.permission_header;
    }
}
