/*
 * Base fragment that, once its view exists, caches the host activity, secure storage and an
 * RxPermissions helper, and clears the root view's focus whenever the soft keyboard closes. Each
 * permission helper goes through checkPermissions, which requests all the given permissions
 * together and reports one combined result to a PermissionResult callback. When a denial text is
 * given, it is shown as a toast. The cached fields are only set in onViewCreated, so the helpers,
 * recreate and startMainActivity must not run before it.
 */
package com.dalralia.gen_procuratura.base;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.utils.SecureStorage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class BaseFragment extends Fragment implements BaseBehaviour {
    protected static final int LOCATION_PERMISSION_RESULT = 1;
    protected static final int PHONE_PERMISSION_RESULT = 3;

    /**
     * Host activity; it stays null until onViewCreated runs.
     */
    public FragmentActivity self;
    protected RxPermissions rxPermissions;
    private SecureStorage secureStorage;
    private Unregistrar unregistrar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = getActivity();
        secureStorage = SecureStorage.getInstance(self);
        rxPermissions = new RxPermissions(this);

        // снимать фокус при скрытии клавиатуры
        if (unregistrar != null) {
            unregistrar.unregister();
        }
        unregistrar =
                KeyboardVisibilityEvent.INSTANCE.registerEventListener(
                        self,
                        isOpen -> {
                            if (!isOpen) {
                                view.clearFocus();
                            }
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }

    protected void checkLocationPermissions(PermissionResult permissionResult) {
        checkPermissions(permissionResult,
                self.getString(R.string.contacts_permission_error),
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected void checkCallPhonePermissions(PermissionResult permissionResult) {
        checkPermissions(permissionResult,
                self.getString(R.string.more_mass_media_contact_error),
                Manifest.permission.CALL_PHONE);
    }

    protected void checkPostNotificationPermissions(PermissionResult permissionResult) {
        // Below Android 13 nothing is requested, and neither onSuccess nor onFail is called, so
        // callers must not wait on the callback there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissions(permissionResult,
                    "",
                    Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    protected void checkWriteExternalStoragePermission(PermissionResult permissionResult) {
        // The request happens only below Android 12. On 12 and later the callback gets onSuccess
        // at once, without asking the user.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            checkPermissions(permissionResult,
                    "",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissionResult.onSuccess();
        }
    }

    protected void checkRecordAudioPermission(PermissionResult permissionResult) {
        checkPermissions(permissionResult,
                "",
                Manifest.permission.RECORD_AUDIO);
    }

    protected void checkPermissions(PermissionResult permissionResult, String deniedText, String... permissions) {
        rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        permissionResult.onSuccess();
                    } else {
                        // An empty text skips the toast, so the helpers that pass "" report denial
                        // only through onFail.
                        if (!deniedText.isEmpty()) {
                            showMessage(self, deniedText);
                        }
                        permissionResult.onFail();
                    }
                });
    }


    /* CALLBACKS */

    public interface PermissionResult {
        void onSuccess();

        /**
         * The no-op default leaves onSuccess as the only abstract method, so callers can pass a
         * lambda when they don't care about denial.
         */
        default void onFail() {
        }
    }

    protected void recreate() {
        // The flag is written before self.recreate(), so it is already in place when the recreated
        // activity starts.
        secureStorage.setNeedToAskPassword(false);
        self.recreate();
    }

    public void startMainActivity(Intent intent, boolean finish) {
        // The target activity is named by a string, so renaming or moving that class breaks this
        // only at runtime, when the activity cannot be found.
        intent.setClassName(self.getPackageName(), "com.dalralia.gen_procuratura.main.MainActivity");
        startActivity(intent);
        // Finishing after startActivity removes the current activity from the back stack, so Back
        // does not return to it.
        if (finish) {
            self.finish();
        }
    }

}
