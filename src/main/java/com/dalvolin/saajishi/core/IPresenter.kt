/*
 * Marker interface tying a presenter to some IView subtype; it declares no members.
 */
package com.dalvolin.saajishi.core

import com.dalvolin.saajishi.core.view.IView

interface IPresenter<T : IView>
