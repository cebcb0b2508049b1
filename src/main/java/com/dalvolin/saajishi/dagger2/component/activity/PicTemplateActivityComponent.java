/*
 * Declares a Dagger component over OrderPresenterModule. Its void method initPicTemplateActivity
 * injects members into a PicTemplateActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity;

import dagger.Component;

@Component(modules = {OrderPresenterModule.class})
public interface PicTemplateActivityComponent {
    void initPicTemplateActivity(PicTemplateActivity picTemplateActivity);
}
