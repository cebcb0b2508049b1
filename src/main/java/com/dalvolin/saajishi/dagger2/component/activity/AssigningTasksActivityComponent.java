/*
 * Declares a Dagger component whose in method fills the injected members of an
 * AssigningTasksActivity, drawing only on AssigningTaskModule from the fragment module package.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.AssigningTaskModule;
import com.dalvolin.saajishi.modules.task.ui.AssigningTasksActivity;

import dagger.Component;

@Component(modules = {AssigningTaskModule.class})
public interface AssigningTasksActivityComponent {
    void in(AssigningTasksActivity assigningTasksActivity);
}
