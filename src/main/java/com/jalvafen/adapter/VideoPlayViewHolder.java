/*
 * Wraps one inflated video layout around a PLVideoView, configuring the player once at
 * construction and then starting, pausing, resuming and stopping the stream of whichever ShowBean
 * is passed to startPlay. Each startPlay first stops the previous stream, then attaches info and
 * size listeners and starts the new path. The info listener relays first-frame and buffering
 * events to an optional VideoPlayListener. A click on the view with id root toggles a user pause,
 * kept in mClickPaused, which shows or hides the play button and makes resumePlay do nothing until
 * the next tap. After release the player reference is null, and the methods that check for null
 * then skip it.
 */
package com.jalvafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.jalvafen.R;
import com.jalvafen.data.entity.ShowBean;

public class VideoPlayViewHolder implements View.OnClickListener {

    protected Context mContext;
    protected View mContentView;
    protected ViewGroup mParentView;
    private PLVideoView mPlVideoView;
    private ImageView mPlayBtn;
    /**
     * Screen size in pixels, read once in the constructor and used as the reference shape when
     * choosing the display aspect mode; both stay zero only until the constructor assigns them.
     */
    private float mSurfaceWidth = 0;
    private float mSurfaceHeight = 0;

    private ShowBean mVideoBean;
    /**
     * True while the user has paused by tapping. Every startPlay resets it to false, and while it
     * is true resumePlay ignores calls.
     */
    private boolean mClickPaused;
    private VideoPlayListener mActionListener;

    public View getContentView() {
        return mContentView;
    }

    public VideoPlayViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        mParentView = parentView;
        // attachToRoot is false, so the view receives the parent's layout params but is not added
        // to it; the caller adds it through getContentView.
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_video_play, mParentView, false);
        init(mContentView);
        mSurfaceWidth = context.getResources().getDisplayMetrics().widthPixels;
        mSurfaceHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The constructor calls this right after inflating, and it is the only place mPlVideoView and
     * mPlayBtn are looked up, so the play methods depend on it having run. The options are applied
     * before any video path is set.
     */
    public void init(View view){
        mPlVideoView = (PLVideoView) view.findViewById(R.id.mPlVideoView);
        mPlayBtn = (ImageView) view.findViewById(R.id.mIvPlay);

        mPlVideoView.setDisplayAspectRatio(2);
        AVOptions options = new AVOptions();
        // 1 -> hw codec enable, 0 -> disable
        int codec = 0;
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        options.setInteger(AVOptions.KEY_FAST_OPEN, 1);
        options.setInteger(AVOptions.KEY_OPEN_RETRY_TIMES, 5);
        options.setInteger(AVOptions.KEY_LOG_LEVEL, 2);
        options.setInteger(AVOptions.KEY_TIMEOUT, 5 * 1000);
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 500);
        options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 4000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);

        options.setInteger(AVOptions.KEY_ACCURATE_SEEK, 0);
        options.setInteger(AVOptions.KEY_PREFER_FORMAT, 2);
        mPlVideoView.setAVOptions(options);
        // With looping on, a clip restarts when it reaches the end instead of stopping.
        mPlVideoView.setLooping(true);
    }

    public boolean isPlaying(){
        return mPlVideoView!=null && mPlVideoView.isPlaying();
    }

    public void startPlay(ShowBean videoBean){
        mClickPaused = false;
        mVideoBean = videoBean;
        hidePlayBtn();
        // The previous stream is stopped before anything else, so reusing one holder for another
        // item does not overlap audio or frames, even when the new item has nothing to play.
        stopPlay();
        // A null bean or an empty source leaves the player stopped and the play button hidden, and
        // fires no listener events.
        if(mVideoBean==null){
            return;
        }
        String videoSrc = mVideoBean.getVideo_src();
        if(TextUtils.isEmpty(videoSrc)){
            return;
        }
        mPlVideoView.setVideoPath(videoSrc);
        // Listeners are set again on every call, replacing those from the previous item. Each
        // callback checks mActionListener because it may never have been set.
        mPlVideoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int i, int i1) {
                switch (i){
                    case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START://首帧渲染
                        if(mActionListener!=null){
                            mActionListener.onFirstFrame();
                        }
                        break;
                    case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                        if(mActionListener!=null){
                            mActionListener.onPlayLoading();
                        }
                        break;
                    case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                        if(mActionListener!=null){
                            mActionListener.onPlayBegin();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mPlVideoView.setOnVideoSizeChangedListener(new PLOnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // Compares the video's height/width with the screen's. Example: a 1080x1920 screen
                // gives 1.78; a 720x1280 video also gives 1.78, a difference of 0, which is below
                // 0.5, so mode 2. A 1920x1080 video gives 0.56, a difference of 1.22, so mode 1.
                // With a width of 0 and a positive height, float division gives infinity, the
                // difference is negative, and the result is mode 2.
                float videoRatio = (float) height / width;
                try {
                    float surfaceRatio = mSurfaceHeight / mSurfaceWidth;
                    // The callback can arrive after release has cleared the player, hence the null
                    // check.
                    if(mPlVideoView!=null) {
                        if ((surfaceRatio - videoRatio) < 0.5) {
                            mPlVideoView.setDisplayAspectRatio(2);
                        } else {
                            mPlVideoView.setDisplayAspectRatio(1);
                        }
                    }
                }catch (Exception e){

                }
            }
        });
        mPlVideoView.start();
    }

    public void stopPlay(){
        if(mPlVideoView!=null) {
            // Unlike release, this keeps the view reference, so the holder can play another item
            // afterwards.
            mPlVideoView.pause();
            mPlVideoView.stopPlayback();
        }
    }
    public void release(){
        if(mPlVideoView!=null) {
            mPlVideoView.pause();
            mPlVideoView.stopPlayback();
        }
        // Once the field is cleared, stopPlay, pausePlay, resumePlay, isPlaying and the tap toggle
        // all skip the player.
        mPlVideoView = null;
    }



    public void pausePlay(){
        if(mPlVideoView!=null) {
            mPlVideoView.pause();
        }
    }
    public void resumePlay(){
        // A pause made by the user's tap takes precedence over resume calls from elsewhere until
        // the user taps again.
        if(!mClickPaused) {
            if(mPlVideoView!=null) {
                mPlVideoView.start();
            }
        }
    }

    public void showPlayBtn() {
        if (mPlayBtn != null && mPlayBtn.getVisibility() != View.VISIBLE) {
            mPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    public void hidePlayBtn() {
        if (mPlayBtn != null && mPlayBtn.getVisibility() == View.VISIBLE) {
            mPlayBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the view with id root toggle playback; clicks from other views are
        // ignored.
        if (v.getId() == R.id.root) {
            clickTogglePlay();
        }
    }

    private void clickTogglePlay() {
        if(mPlVideoView!=null) {
            if (mClickPaused) {
                mPlVideoView.start();
            } else {
                mPlVideoView.pause();
            }
        }
        // The flag flips even when the player is null, so the button state still follows the taps.
        mClickPaused = !mClickPaused;

        if (mClickPaused) {
            showPlayBtn();
        } else {
            hidePlayBtn();
        }
    }

    public void setActionListener(VideoPlayListener actionListener) {
        mActionListener = actionListener;
    }


    /**
     * Events raised by the info listener set in startPlay: loading on buffering start, begin on
     * buffering end, and first frame on rendering start.
     */
    public interface VideoPlayListener{
        void onPlayLoading();
        void onPlayBegin();
        void onFirstFrame();
    }
}
