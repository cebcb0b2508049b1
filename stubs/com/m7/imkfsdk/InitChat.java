// Stand-in for 7moor's InitChat (com.m7.imkfsdk): plain; no chat session is ever opened, so there is nothing to quit.
package com.m7.imkfsdk;

import android.content.Context;

public class InitChat {
    private static final InitChat INSTANCE = new InitChat();

    public static InitChat getInstance(Context context) { return INSTANCE; }

    public void quitSDk() {
    }
}
