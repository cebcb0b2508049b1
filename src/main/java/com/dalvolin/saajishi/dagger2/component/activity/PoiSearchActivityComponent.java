/*
 * Declares a Dagger component over OrderPresenterModule. Its void method initPoiSearchActivity
 * injects members into a PoiSearchActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.modules.map.PoiSearchActivity;

import dagger.Component;

@Component(modules = {OrderPresenterModule.class})
public interface PoiSearchActivityComponent {
    void initPoiSearchActivity(PoiSearchActivity poiSearchActivity);
}
