/*
 * Callback for a permission request: all granted, or the list denied.
 */
package com.pribezo.meteordog.activity;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedPermissions);
}
