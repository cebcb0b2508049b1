/*
 * Compression callback whose hooks are all empty by default, so subclasses override only the ones
 * they need.
 */
package com.dalvolin.saajishi.modules.workorder.interfaces;

import java.io.File;

/**
 * 压缩回调
 */
public abstract class CompressCallback {

    public void onStart(){}
    public void onSuccess(File file){}
    public void onFail(Throwable e){}
}
