/*
 * Declares a Dagger component over RecorderActivityModule with a single method that takes a
 * RecorderActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.RecorderActivityModule;
import com.dalvolin.saajishi.modules.task.ui.RecorderActivity;

import dagger.Component;

@Component(modules = {RecorderActivityModule.class})
public interface RecorderActivityComponent {
    void in(RecorderActivity recorderActivity);
}
