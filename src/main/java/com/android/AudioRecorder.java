/*
 * Records the microphone through MediaRecorder to a given file path and turns the peak amplitude
 * into a 0 to 1 loudness level scaled by the current music volume. StartRecord builds and prepares
 * the recorder on first use, and StopRecord releases it. GetAmplitude reads the recorder between
 * the two calls and returns 0 when none exists. CheckRecord and ShowSetAlertView check and request
 * the RECORD_AUDIO permission.
 */
package com.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.Common;

import java.io.IOException;

public class AudioRecorder {

    private final String TAG = "AudioRecorder";
    private MediaRecorder mMediaRecorder;
    private String mFilePath;
    private AudioManager mAudioManager;                      //音频管理对象
    private long mLastTimeStamp;                           //上一个时刻
    private float mLevel;                                    //音量等级(0~1.0)

    public AudioRecorder(String file_path){
        mFilePath = file_path;
        mAudioManager = (AudioManager)Common.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void StartRecord() {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder requires the source, then the output format, then the encoder and
            // output file before prepare; reordering these throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            try {
                mMediaRecorder.prepare();
            } catch (IOException e) {
                Log.i(TAG, "prepare() failed:"+e);
                mMediaRecorder.release();
                mMediaRecorder = null;
                return;
            }
        }
        mMediaRecorder.start();
    }

    public void StopRecord() {
        if (mMediaRecorder == null) return;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.i(TAG, "stop() failed:"+e);
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    public boolean CheckRecord(){
        return ContextCompat.checkSelfPermission(Common.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void ShowSetAlertView() {
        // The stored context must be an Activity; the user's answer comes back through that
        // activity's permission callback with request code 0.
        ActivityCompat.requestPermissions((Activity)Common.getContext(), new String[] { Manifest.permission.RECORD_AUDIO }, 0);
    }

    /**
     *  获取麦克风输入的音量等级(0~1.0)
     */
    public float GetAmplitude(){
        if (mMediaRecorder == null) return 0;
        // getMaxAmplitude gives the peak since the previous call, and values above 1 become
        // decibels, so 10000 gives 20 × 4 = 80.
        double value = mMediaRecorder.getMaxAmplitude();
        if (value > 1) {
            value = 20 * Math.log10(value);
        }
        // 每过0.3秒采样一次
        long nowTime = System.currentTimeMillis();
        // A new level is computed at most once every 300 ms; calls in between return the cached
        // mLevel, although the peak reading above is still taken and reset.
        if (nowTime >= mLastTimeStamp + 300) {
            // 获取到音量等级(0~1.0),即与峰值的差异性
            mLevel = getLevel(value);
            mLastTimeStamp = nowTime;
        }
        return mLevel;
    }

    private float getLevel(double db)
    {
        int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer division keeps both steps whole: with a current volume of 7 out of a maximum of
        // 15, volume is 70/15 = 4 and difVol is 28/15 = 1, giving a floor of 74 and a ceiling of
        // 81.
        int volume = 10 * currVolume / maxVolume;
        float difVol = 4 * currVolume / maxVolume;
        double volFloor = 70 + volume;       // 音量下限值,音量上限值
        double volCeil = 80 + difVol;
        float levelCeil = getLevelCeil(db, volCeil, volFloor);
        // The ninth power suppresses quiet input: 80 dB in that example gives (80-74)/(81-74) ≈
        // 0.857, and 0.857^9 ≈ 0.25.
        float level =(float) Math.pow(levelCeil, 9);
        return level;
    }

    private float getLevelCeil(double db,double volCeil,double volFloor)
    {
        // Readings at or below the floor give 0, and readings at or above the ceiling give 1.
        return (float)Math.max(Math.min((db - volFloor) / (volCeil - volFloor), 1), 0);
    }
}
