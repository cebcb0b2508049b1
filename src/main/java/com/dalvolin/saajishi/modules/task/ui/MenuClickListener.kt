/*
 * Shows the activity's item menu on click and hands the tapped position back to the activity's
 * onMenuOnItemClick.
 */
package com.dalvolin.saajishi.modules.task.ui

import android.view.View
import com.dalvolin.saajishi.view.dialog.MenuItemDialog

/**
 * 展示Item Menu菜单监听
 */
class MenuClickListener(private val activity: PicTemplateActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog is created only on the first click and stored on the activity, so later
        // clicks reuse it.
        if (activity.mMenuItemDialog == null) {
            activity.mMenuItemDialog = MenuItemDialog(activity)
        }
        activity.mMenuItemDialog?.showMenuItemDialog(
            activity, activity.mMenuItemList,
            MenuItemDialog.ItemOnClickListener { position ->
                activity.onMenuOnItemClick(position)
            }
        )
    }
}
