/*
 * Starts the activity class T from any Context, running the optional block on the Intent before
 * launch.
 */
package com.dalvolin.saajishi.core

import android.content.Context
import android.content.Intent

inline fun <reified T> Context.startActivity(block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(block))
}
