/*
 * Wraps one MediaPlayer that plays the asset named by path plus .mp3. Load prepares the player
 * synchronously, and Play, Pause and Resume drive it. mIsPause records whether the player is meant
 * to be sounding, so that rate changes apply only during playback. Pause acts only on a playing
 * player and Resume only on a paused one, so a finished sound stays finished. After Stop or a
 * failed Load releases the player, every method returns early until Load runs again.
 */
package com.android;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import com.Common;

public class Audio {

    private final String TAG = "Audio";
    private MediaPlayer mMediaPlayer;
    private boolean mIsPause = true;

    public Audio(){
    }

    public void Load(String path){
        try {
            mMediaPlayer =  new MediaPlayer();
            AssetFileDescriptor assetFileDescriptor = Common.getContext().getAssets().openFd(path + ".mp3");
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mMediaPlayer.prepare();
            mIsPause = true;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void Play(int loop){
        if (mMediaPlayer == null) return;
        mIsPause = false;
        // Only -1 loops forever; any other value plays once.
        mMediaPlayer.setLooping(loop == -1);
        // This call must follow clearing mIsPause, because ChangeRate returns at once while
        // paused; it resets any earlier rate to normal speed.
        ChangeRate(1.0f);
        mMediaPlayer.start();
    }

    public void Stop(){
        if (mMediaPlayer == null) return;
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        mIsPause = true;
    }

    public void Pause(){
        if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) return;
        mIsPause = true;
        mMediaPlayer.pause();
    }

    public void Resume(){
        if (mMediaPlayer == null || !mIsPause) return;
        mIsPause = false;
        mMediaPlayer.start();
    }

    public void ChangeRate(float speed){
        if(mIsPause) return;
        if (mMediaPlayer == null) return;
        // setPlaybackParams exists only from API 23, so older devices keep normal speed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        // Clamps to 0.5 to 2.0, so 3.0 becomes 2.0 and 0.2 becomes 0.5.
        speed = Math.max(0.5f, Math.min(2.0f, speed));
        mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
    }

    public void UpdateVolume(float volume){
        if (mMediaPlayer == null) return;
        mMediaPlayer.setVolume(volume, volume);
    }
}
