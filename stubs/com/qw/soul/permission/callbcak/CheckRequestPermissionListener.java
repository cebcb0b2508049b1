// Stand-in for SoulPermission's CheckRequestPermissionListener (the library's package really is "callbcak").
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionListener {
    void onPermissionOk(Permission permission);

    void onPermissionDenied(Permission permission);
}
