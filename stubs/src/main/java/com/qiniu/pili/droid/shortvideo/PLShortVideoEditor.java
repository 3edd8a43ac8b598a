// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLShortVideoEditor). It
// decodes no video: playback only keeps its state (nothing is drawn on the surface and the
// position stays 0), and save() writes the source file unchanged to the destination of the edit
// setting, reporting progress and the outcome to the save listener on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoEditor {

    private final GLSurfaceView surfaceView;
    private final VideoFileCopy copy = new VideoFileCopy();
    private PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private PLVideoFilterListener playbackFilter;
    private boolean playing;
    private boolean originAudioMuted;

    public PLShortVideoEditor(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void startPlayback(PLVideoFilterListener filter) {
        playbackFilter = filter;
        playing = true;
    }

    public void pausePlayback() {
        playing = false;
    }

    public void resumePlayback() {
        playing = playbackFilter != null;
    }

    public void stopPlayback() {
        playing = false;
        playbackFilter = null;
    }

    /** Playback position in ms; no frames are decoded, so it stays at the start. */
    public int getCurrentPosition() {
        return 0;
    }

    public void muteOriginAudio(boolean mute) {
        originAudioMuted = mute;
    }

    public void save(PLVideoFilterListener filter) {
        if (saveListener == null) {
            return;
        }
        copy.start(setting != null ? setting.getSourceFilepath() : null,
                setting != null ? setting.getDestFilepath() : null, saveListener);
    }

    public void cancelSave() {
        copy.cancel();
    }
}
