/*
 * Extensions for fragments, lists and LiveData: a single-permission request that reports its
 * outcome through one of three callbacks, adding or removing a string in a list by a flag, and
 * observing LiveData while skipping null values.
 */
package com.dalralia.gen_procuratura.utils.extensions

import android.annotation.SuppressLint
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dalralia.gen_procuratura.R
import com.tbruyelle.rxpermissions2.RxPermissions

@SuppressLint("CheckResult")
fun Fragment.rxRequestPermissions(
    permissions: String,
    onRequestGranted: () -> Unit,
    onRequestNotGranted: () -> Unit = {},
    onRequestDenied: () -> Unit = {}
) {
    // On API 31 (S) and above no request is made and onRequestGranted runs at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        try {
            RxPermissions(this)
                .requestEach(permissions)
                .subscribe({ permission ->
                    when {
                        permission.granted -> {
                            onRequestGranted()
                        }
                        // Denied, but the rationale flag is true, so only onRequestNotGranted
                        // runs.
                        permission.shouldShowRequestPermissionRationale -> {
                            onRequestNotGranted()
                        }
                        else -> {
                            // If activity is null, no dialog shows and no callback fires;
                            // onRequestDenied runs only from the dialog action, after settings
                            // open.
                            activity?.showWarningDialog(getString(R.string.permission_required)) {
                                requireActivity().openApplicationSettings()
                                onRequestDenied()
                            }
                        }
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        } catch (e: Exception) {
            // Only exceptions thrown while building the request reach here; errors emitted by the
            // stream are just printed.
            e.printStackTrace()
            onRequestNotGranted()
        }
    } else {
        onRequestGranted()
    }
}

/**
 * add allows duplicates, while remove deletes only the first match.
 */
fun ArrayList<String>.checkBox(selection: String, isAdd: Boolean) {
    if (isAdd) {
        add(selection)
    } else {
        remove(selection)
    }
}

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) {
    // Null emissions are dropped, so observer only ever receives non-null values.
    observe(owner, Observer<T> { it?.let { observer(it) } })
}
