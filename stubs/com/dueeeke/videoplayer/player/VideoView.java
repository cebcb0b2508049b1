// Stand-in for DKPlayer's old-package VideoView (com.dueeeke): hands on to the served xyz.doikki VideoView.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends xyz.doikki.videoplayer.player.VideoView {
    public VideoView(Context context) { super(context); }

    public VideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
