package com.quavizo.app.widget.video.CustomMediaPlayer;

import cn.jzvd.JZMediaSystem;

/**
 * The media engine the list videos play with. ExoPlayer is not in this build; the engine plays
 * through the platform MediaPlayer as the library's JZMediaSystem does.
 */
public class JZExoPlayer extends JZMediaSystem {
}
