/*
 * Turns a PermissionInterface into one granted or denied callback. requestPermissions asks the
 * system only for missing permissions, or reports granted at once. The screen must forward its
 * onRequestPermissionsResult here, where the request code is matched, each result logged and the
 * outcome reported.
 */
package com.quavizo.app.core.ui.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;

public class PermissionHelper {

    private Activity activity;
    private PermissionInterface permissionInterface;

    public PermissionHelper(Activity activity,PermissionInterface permissionInterface){
        this.activity = activity;
        this.permissionInterface = permissionInterface;
    }

    public PermissionHelper(Fragment fragment, PermissionInterface permissionInterface) {
        // getActivity() is read once here, so the fragment should already be attached when the
        // helper is built.
        this.activity = fragment.getActivity();
        this.permissionInterface = permissionInterface;
    }

    public void requestPermissions(){
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(activity, permissionInterface.getPermissions());
        // Only the missing subset is requested. With CAMERA and RECORD_AUDIO listed and only
        // CAMERA granted, just RECORD_AUDIO is requested. A null array means nothing is missing or
        // the device is below API 23, so the dialog is skipped.
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermissionUtil.requestPermissions(activity, deniedPermissions, permissionInterface.getRequestCode());
        } else {
            permissionInterface.onPermissionsGranted();
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Results for other request codes are left to other handlers and fire no callback here.
        if (requestCode == permissionInterface.getRequestCode()) {
            boolean isAllGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    Logger.d("权限" + permissions[i] + "申请失败");
                } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    Logger.d("权限" + permissions[i] + "申请成功");
                }
            }
            if (isAllGranted) {
                permissionInterface.onPermissionsGranted();
            } else {
                permissionInterface.onPermissionsDenied();
            }
            // True tells the caller this helper consumed the result.
            return true;
        }
        return false;
    }
}
