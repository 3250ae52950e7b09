/*
 * Checks a screen's permissions, requests only the ones it lacks, and reports one outcome through
 * IPermission. permissionCheck either reports granted at once or starts a request with
 * REQUEST_CODE. The screen then hands the result to handlePermissionRequest, which reports denied
 * on the first refusal and granted otherwise.
 */
package com.pribezo.meteordog.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions a screen lacks and reports the answer to its IPermission; the screen
 * passes its onRequestPermissionsResult on to handlePermissionRequest.
 */
public class PermissionsChecker {
    /**
     * Lets handlePermissionRequest ignore the results of the screen's other requests.
     */
    private static final int REQUEST_CODE = 0x1001;
    private final Activity activity;
    private final IPermission permission;

    public interface IPermission {
        void permissionGranted();

        void permissionDenied();
    }

    public PermissionsChecker(Activity activity, IPermission permission) {
        this.activity = activity;
        this.permission = permission;
    }

    public boolean lacksPermission(String name) {
        return ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True as soon as one is missing, and no names gives false.
     */
    public boolean lacksPermissions(String... names) {
        for (String name : names) {
            if (lacksPermission(name)) {
                return true;
            }
        }
        return false;
    }

    public void permissionCheck(String... names) {
        List<String> lacking = new ArrayList<>();
        for (String name : names) {
            if (lacksPermission(name)) {
                lacking.add(name);
            }
        }
        if (lacking.isEmpty()) {
            // When nothing is lacking, granted is reported right away with no dialog.
            permission.permissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, lacking.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void handlePermissionRequest(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array finds no refusal and so reports granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permission.permissionDenied();
                return;
            }
        }
        permission.permissionGranted();
    }
}
