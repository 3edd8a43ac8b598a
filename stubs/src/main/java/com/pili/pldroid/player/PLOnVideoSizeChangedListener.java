// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player.PLOnVideoSizeChangedListener): the
// size of the video being played.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
