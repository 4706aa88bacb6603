/*
 * Base screen that gates each feature behind the Android permission it needs, then runs it. A
 * request method stores the feature's callable in pendingCallables, and either runs it at once
 * when the grant is already there or shows DialogAskPermission. Later, onActivityResult and
 * onRequestPermissionsResult run the stored callables when a result arrives under a known request
 * code and the grant is now present. All-files access goes its own way: requestAllFilesAccess
 * keeps a CallBackListener in permissionCallback and reports true or false to it. openFunction
 * maps each Config.FUNCTION to its permission chain or target screen, and the lifecycle overrides
 * register the activity with CleanMasterApp and fit layouts under the status bar.
 */
package com.galrifen.cleaner.antivirus.screen;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galrifen.cleaner.antivirus.CleanMasterApp;
import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.dialog.DialogAskPermission;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.ObserverUtils;
import com.galrifen.cleaner.antivirus.listener.ObserverPartener.eventModel.EvbOnResumeAct;
import com.galrifen.cleaner.antivirus.screen.appManager.AppManagerActivity;
import com.galrifen.cleaner.antivirus.screen.notificationClean.NotificationCleanGuildActivity;
import com.galrifen.cleaner.antivirus.screen.gameBooster.GameBoosterActivity;
import com.galrifen.cleaner.antivirus.screen.main.MoreToolActivity;
import com.galrifen.cleaner.antivirus.screen.result.ResultAcitvity;
import com.galrifen.cleaner.antivirus.screen.smartCharger.SmartChargerActivity;
import com.galrifen.cleaner.antivirus.utils.Config;
import com.galrifen.cleaner.antivirus.utils.PermissionUtils;
import com.galrifen.cleaner.antivirus.utils.PreferenceUtils;
import com.galrifen.cleaner.antivirus.utils.SystemUtil;
import com.galrifen.cleaner.antivirus.utils.Toolbox;

import app.util.AppHelpers;
import app.permission.ExternalStorageResultReporter;
import app.permission.ExternalStorageResultCallback;
import app.permission.DuplicateFileOpenCallback;
import app.permission.NotificationListenerPermissionListener;
import app.permission.UsageAccessPermissionListener;
import app.permission.StoragePermissionListener;
import app.permission.NotificationCleanLauncher;
import app.permission.OverlayPermissionListener;
import app.permission.BaseBackPressClickListener;
import app.permission.BoostLaunchCallable;
import app.permission.StoragePermissionCallable;
import app.permission.AntivirusOpenCallback;
import app.permission.WriteSettingsCheckCallable;

import engine.app.adshandler.AHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public class BaseActivity extends AppCompatActivity {
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult switch on; 11131 is the
     * code requestAllFilesAccess passes to its runtime storage request.
     */
    private static final int REQUEST_CODE_PERMISSION = 111;
    private static final int REQUEST_CODE_USAGE_ACCESS = 112;
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 113;
    private static final int REQUEST_CODE_ACCESS_NOTIFICATION_LISTENER = 114;
    private static final int REQUEST_STORAGE_PERMISSION = 115;
    private static final int DEFAULT_REQUEST_CODE = 118;
    private static final int REQUEST_CODE_ALL_FILES_ACCESS = 11131;
    public ImageView backButton;
    public View paddingLayout;

    /**
     * Deferred work waiting on a grant. Each request method clears it and adds one callable, so
     * only the latest request survives. runPendingCallables leaves the list as is, while the grant
     * branch of onRequestPermissionsResult clears it after running.
     */
    public List<Callable<Void>> pendingCallables = new ArrayList<>();

    /**
     * Set by requestAllFilesAccess; the REQUEST_CODE_ALL_FILES_ACCESS branches of both result
     * callbacks call it, so it must be set before such a result arrives.
     */
    public CallBackListener<Boolean> permissionCallback;

    /**
     * Created in a field initializer, so registration happens during construction, before the
     * activity reaches STARTED as the Activity Result API requires. Its callback starts null, and
     * requestAllFilesAccess assigns one before each launch.
     */
    public BetterActivityResult<Intent, ActivityResult> betterActivityResult =
            new BetterActivityResult<>(BaseActivity.this, new ActivityResultContracts.StartActivityForResult(), null);
    
    /**
     * Adds the fragment over the current content of layout_fragment with slide animations, and
     * pushes the transaction onto the back stack so Back removes it again.
     */
    public void replaceFragment(final Fragment fragment, final String namingTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().
                setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left, R.anim.pull_in_left, R.anim.push_out_right).
                addToBackStack(null).
                add(R.id.layout_fragment, fragment, namingTag).
                commit();
    }
    public void requestNotificationListenerPermission(Callable<Void> callable) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(callable);
        // The listener check applies only from API 22; on older versions, or once notification
        // access is on, the callable runs at once and any exception it throws reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !SystemUtil.isNotificationListenerEnabled(this)) {
            DialogAskPermission.newInstance(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, new NotificationListenerPermissionListener(this)).show(getSupportFragmentManager(),
                    DialogAskPermission.class.getName());
        } else {
            callable.call();
        }

    }
    public void requestStoragePermission(Callable<Void> callable) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(callable);
        // Runtime permissions start at API 23, so below it the callable runs directly.
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.M) {
            callable.call();
        } else{
            // Both read and write grants are needed to skip the dialog; if either is missing, the
            // dialog asks for READ_EXTERNAL_STORAGE.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED  && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                callable.call();
            } else {
                DialogAskPermission.newInstance(Manifest.permission.READ_EXTERNAL_STORAGE, new StoragePermissionListener(this)).show(getSupportFragmentManager(),
                        DialogAskPermission.class.getName());
            }
        }
    }

    public void requestUsageAccess(Callable<Void> callable) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(callable);
        if (!SystemUtil.hasUsageAccess(this)) {
            // A failure while showing the dialog is only logged and the stored callable keeps
            // waiting; a failure from the callable itself in the else branch propagates to the
            // caller.
            try {
                DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS, new UsageAccessPermissionListener(this)).show(getSupportFragmentManager(), DialogAskPermission.class.getName());
            } catch (Exception e) {
                Log.d("exception  handling>>","message >>" + e.getMessage());
            }
        } else {
            callable.call();
        }
    }

    /**
     * Runs each stored callable in order; one that throws is printed and the rest still run.
     */
    public void runPendingCallables() {
        for(Callable<Void> callable : pendingCallables) {
            try {
                callable.call();
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    
    public void requestOverlayPermission(Callable<Void> callable) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(callable);
        // The overlay permission exists from API 23; below it, or when it is already granted, the
        // callable runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            DialogAskPermission.newInstance(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, new OverlayPermissionListener(this)).show(getSupportFragmentManager(),
                    DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    /**
     * Calls the inherited finish directly, so an override of finish() in a subclass is not run by
     * this path.
     */
    public final void finishActivity() { super.finish();}

    
    /**
     * Shows a Yes/No alert with the given message. When Android still reports a rationale, Yes
     * raises the system permission prompt again. Otherwise, as after the user chose not to be
     * asked again, Yes opens this app's details page in Settings instead.
     */
    public void showPermissionRationale(final String message,
                                        final String[] permissions, final int requestCode) {

        AlertDialog.Builder b = new AlertDialog.Builder(this);

        b.setIcon(android.R.drawable.ic_dialog_alert);
        b.setTitle(AppHelpers.concatTwo("", message));

        b.setCancelable(true);
        b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // Check Permission Showing Go TO Settings or not
                if (!shouldShowRationale(permissions)) {
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setData(Uri.fromParts("package", getPackageName(), null));

                    // The result returns to onActivityResult under requestCode; for example 111
                    // lands in the REQUEST_CODE_PERMISSION case, which reruns pending work only if
                    // write storage is now granted.
                    startActivityForResult(i, requestCode);
                    dialog.cancel();
                } else {
                    ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                }
            }
        });

        b.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
            }
        });

        AlertDialog d = b.create();

        try {
            // Outside touches do not dismiss it, though Back still does because it is cancelable;
            // nothing is shown while the activity is finishing.
            d.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                d.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns a banner ad view that AHandler builds for this activity.
     */
    public View getAdView(){
        return AHandler.getInstance().getBannerView(BaseActivity.this);
    }

    public final boolean hasWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dispatch depends on the declaration order of Config.FUNCTION, so reordering its constants
     * changes which branch runs. Most branches wrap a permission request whose callable opens the
     * feature; exceptions from those requests are dropped, and ordinals without a case do nothing.
     */
    public void openFunction(Config.FUNCTION function) {
        // Cases are the positions of the constants in Config.FUNCTION
        switch (function.ordinal()) {
            case 0:
                try {
                    // Ordinal 0 needs usage access before StoragePermissionCallable runs.
                    requestUsageAccess(new StoragePermissionCallable(this));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
            case 2:
            case 4:
                try {
                    // Ordinals 1, 2 and 4 share one launcher that is handed the function to open.
                    requestUsageAccess(new BoostLaunchCallable(this, function));
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 3:
                try {
                    // Ordinal 3 goes through all-files access, whose outcome reaches
                    // AntivirusOpenCallback as a boolean.
                    requestAllFilesAccess(new AntivirusOpenCallback(this));
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 6:
                // Before API 23 there is no write-settings grant, so it counts as held. Example:
                // on API 30 without the grant, c is false and usage access is requested with
                // WriteSettingsCheckCallable instead of opening SmartChargerActivity.
                boolean c = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.System.canWrite(this) : true;
                if (!c) {
                    try {
                        requestUsageAccess(new WriteSettingsCheckCallable(this));
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                AppHelpers.startActivityOfClass(this, SmartChargerActivity.class);
                break;
            case 7:
                AppHelpers.startActivityOfClass(this, MoreToolActivity.class);
                return;
            case 8:
                // requestAllFilesAccess declares no checked exception, so this call needs no try.
                requestAllFilesAccess(new DuplicateFileOpenCallback(this));
                return;
            case 9:
                AppHelpers.startActivityOfClass(this, AppManagerActivity.class);
                return;
            case 11:
                // While the guide should still be shown for this function,
                // NotificationCleanGuildActivity opens instead of the permission request.
                if (!PreferenceUtils.shouldShowGuide(function)) {
                    try {
                        requestNotificationListenerPermission(new NotificationCleanLauncher(this));
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
                AppHelpers.startActivityOfClass(this, NotificationCleanGuildActivity.class);
                return;
            case 5:
            case 10:
                AppHelpers.startActivityOfClass(this, GameBoosterActivity.class);
                return;
            default:
                return;
        }
    }

    /**
     * Starts the result screen, then shows a full-screen ad. With a non-null function, the extra
     * "data open result screen" carries function.id; with null, no extra is added.
     */
    public void openResultScreen(Config.FUNCTION function) {
        Intent intent = new Intent(this, ResultAcitvity.class);
        if (function != null) {
            intent.putExtra("data open result screen", function.id);
        }
        startActivity(intent);
        showAd();
    }

    /**
     * Reports through callBackListener whether broad storage access is held, asking for it first
     * when needed. On API 30 and up it checks isExternalStorageManager, on API 23 to 29 the
     * WRITE_EXTERNAL_STORAGE runtime grant, and on older versions it reports true at once.
     */
    public void requestAllFilesAccess(CallBackListener<Boolean> callBackListener) {
        permissionCallback = callBackListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                    // The callback is assigned before launch so that it is in place when the
                    // settings screen returns.
                    betterActivityResult.callback = new ExternalStorageResultCallback(callBackListener);
                    betterActivityResult.launcher.launch(intent, null);
                } catch (Exception e) {
                    Intent intent1 = new Intent();
                    intent1.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    betterActivityResult.callback = new ExternalStorageResultReporter(callBackListener);
                    betterActivityResult.launcher.launch(intent1, null);
                }
            } else {
                callBackListener.onResult(Boolean.TRUE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            // On this path the answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_ALL_FILES_ACCESS, not through the launcher.
            if (!PermissionUtils.hasPermissions(this, storagePermissions)) {
                ActivityCompat.requestPermissions(this,
                        storagePermissions,
                        REQUEST_CODE_ALL_FILES_ACCESS);
            }
        } else {
            callBackListener.onResult(Boolean.TRUE);
        }
    }


    /**
     * True as soon as any permission in the array has a rationale to show. It is false for an
     * empty array, and below API 23, where the framework call does not exist. Example: for {READ,
     * WRITE} where only WRITE has a rationale, it returns true on the second pass.
     */
    public final boolean shouldShowRationale(final String[] rationalePermissions) {


        boolean showRationale = false;
        for (String permission : rationalePermissions) {
            boolean rationale = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rationale = shouldShowRequestPermissionRationale(permission);
            }
            showRationale = rationale;
            if (showRationale) {
                return true;
            }
        }
        return showRationale;
    }

    /**
     * Shows a full-screen ad through AHandler for this activity.
     */
    public void showAd() {
        AHandler.getInstance().showFullAds(BaseActivity.this, false);
    }

    /** Asks for the overlay grant the boost screens need, then opens the function again. */
    public void requestFunctionPermissions(Config.FUNCTION function) {
        try {
            // Any exception from the request is printed and dropped, including one thrown by the
            // callable when the grant is already held.
            requestOverlayPermission(new BoostLaunchCallable(this, function));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an EvbOnResumeAct event through ObserverUtils each time a screen built on this
        // class resumes.
        ObserverUtils.getInstance().notifyObservers(new EvbOnResumeAct());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case re-checks the grant itself rather than reading resultCode; stored work runs
        // only if that check passes, and otherwise stays in the list.
        switch(requestCode){
            case REQUEST_STORAGE_PERMISSION:
                // Under REQUEST_STORAGE_PERMISSION the test is the write-settings grant, not a
                // storage permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this)) {
                    runPendingCallables();
                }
                break;
            case REQUEST_CODE_PERMISSION:
                if (hasWriteStoragePermission()) {
                    runPendingCallables();
                }
                break;
            case REQUEST_CODE_USAGE_ACCESS:
                if (SystemUtil.hasUsageAccess(this)) {
                    runPendingCallables();
                }
                break;
            case REQUEST_CODE_OVERLAY_PERMISSION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                    runPendingCallables();
                }
                break;
            case REQUEST_CODE_ACCESS_NOTIFICATION_LISTENER:
                if (SystemUtil.isNotificationListenerEnabled(this)) {
                    runPendingCallables();
                }
                break;
            case REQUEST_CODE_ALL_FILES_ACCESS:
                // Here the listener gets an answer either way, unlike the other cases, which stay
                // silent on denial.
                if (hasWriteStoragePermission()) {

                    permissionCallback.onResult(Boolean.TRUE);

                } else {

                    permissionCallback.onResult(Boolean.FALSE);
                }
                return;
        }
    }

    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        // Both views are optional; a layout without im_back_toolbar or layout_padding is left
        // alone.
        backButton = findViewById(R.id.im_back_toolbar);
        paddingLayout = findViewById(R.id.layout_padding);
        if(paddingLayout!= null){
            // Top padding equal to the status bar height keeps content below it; for example, a 72
            // px status bar gives 72 px of top padding.
            if(Toolbox.getStatusBarHeight(this) > 0){
                paddingLayout.setPadding(0,Toolbox.getStatusBarHeight(this),0,0);
            }
            Toolbox.setupStatusBar(BaseActivity.this);
        }
        if(backButton != null){
            backButton.setOnClickListener(new BaseBackPressClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Throws NullPointerException if the application instance is not set yet, before the
        // shared activity list is touched.
        Objects.requireNonNull(CleanMasterApp.instance);
        CleanMasterApp.activities.remove(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(CleanMasterApp.instance);
        // Paired with the removal in onDestroy, so each screen stays in the list from creation
        // until destruction.
        CleanMasterApp.activities.add(this);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode){
            case REQUEST_CODE_PERMISSION:
            case DEFAULT_REQUEST_CODE:
                // Only the first result is checked, and an empty array, as from an interrupted
                // request, counts as a denial. On a grant, every stored callable runs and then the
                // list is cleared. On a denial, the rationale dialog is shown with a message
                // chosen by shouldShowRationale and retries under REQUEST_CODE_PERMISSION.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    for(Callable<Void> callable : pendingCallables) {
                        try {
                            callable.call();
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    pendingCallables.clear();
                } else {
                    String showMessage;
                    if (shouldShowRationale(permissions)) {
                        showMessage = getResources().getString(R.string.permission_header);
                    } else {
                        showMessage = getResources().getString(R.string.dont_ask_permission_header);
                    }
                    showPermissionRationale(showMessage, permissions, REQUEST_CODE_PERMISSION);
                }
            break;
            case REQUEST_CODE_ALL_FILES_ACCESS:
                // An empty result makes this case do nothing, so permissionCallback is not called.
                // Otherwise the write grant is read again; on a denial the listener gets false
                // before the rationale dialog offers another try under the same code.
                if (grantResults.length > 0) {
                    if (hasWriteStoragePermission()) {

                        permissionCallback.onResult(Boolean.TRUE);

                    } else {

                        permissionCallback.onResult(Boolean.FALSE);

                        String message;
                        if (shouldShowRationale(permissions)) {
                            message = getResources().getString(R.string.permission_header);
                        } else {
                            message = getResources().getString(R.string.dont_ask_permission_header);
                        }

                        showPermissionRationale(message, permissions, REQUEST_CODE_ALL_FILES_ACCESS);
                    }
                }
        }
    }
}
