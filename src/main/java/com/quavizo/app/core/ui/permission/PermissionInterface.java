/*
 * Supplies PermissionHelper its permissions and request code, then receives the granted or denied
 * outcome.
 */
package com.quavizo.app.core.ui.permission;

public interface PermissionInterface {

    /**
     * 权限申请
     */
    public String[] getPermissions();

    public int getRequestCode();

    public void onPermissionsGranted();

    public void onPermissionsDenied();

}
