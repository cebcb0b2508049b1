// Stand-in for SoulPermission's Permission bean (com.qw.soul.permission): one permission and how it was answered.
package com.qw.soul.permission.bean;

public class Permission {
    public final String permissionName;
    public final int grantResult;
    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    /** True when the user denied it but may still be asked again (Android would show a rationale). */
    public boolean shouldRationale() { return shouldRationale; }
}
