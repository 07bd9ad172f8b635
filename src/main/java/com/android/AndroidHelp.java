/*
 * Static entry points that route vibration, microphone level metering and sound playback to
 * Android services and helper classes. Init creates one AudioRecorder, and the recording methods
 * do nothing or return defaults until it has run. Playback calls forward to the shared
 * AudiosControl instance. Common.setContext must have been called first, because the recorder and
 * the vibrator both fetch services from that context.
 */
package com.android;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.Common;

public class AndroidHelp {

    private final static String TAG  = "AndroidHelp";

    private static AudioRecorder mAudioRecord;

    public static void Init()
    {
        InitAudioRecord();
    }

    ///短震动
    public static void ShortVibration(){
        Vibration(50, 100);
    }

    ///长震动
    public static  void LongVibration(){
        Vibration(300, 150);
    }

    /**
     * From API 26, a one-shot effect carries the amplitude, which VibrationEffect accepts from 1
     * to 255; older devices vibrate for the duration only and ignore the amplitude.
     */
    private static void Vibration(long milliseconds, int amplitude){
        //获取系统震动服务
        Vibrator vib = (Vibrator) Common.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            vib.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
        }
        else {
            vib.vibrate(milliseconds);
        }
    }

    private static void InitAudioRecord(){
        if(mAudioRecord == null)
        {
            // The output goes to /dev/null, so recording only drives the amplitude meter and keeps
            // no audio data.
            mAudioRecord = new AudioRecorder("/dev/null");
            Log.i(TAG, "AudioRecordInit");
        }
    }

    public static boolean CheckRecord(){
        if (mAudioRecord != null) return mAudioRecord.CheckRecord();
        // Before Init this reports true without checking the permission.
        return true;
    }

    public static void ShowRecordPopup(){
        if (mAudioRecord != null) mAudioRecord.ShowSetAlertView();
    }

    public static void StartAudioRecord(){
        if (mAudioRecord != null) mAudioRecord.StartRecord();
    }

    public static void StopAudioRecord(){
        if (mAudioRecord != null) mAudioRecord.StopRecord();
    }

    public static float GetAudioRecorderDecibel(){
        // Returns the 0 to 1 level computed by AudioRecorder.GetAmplitude rather than a decibel
        // value, or 0 before Init.
        if (mAudioRecord != null) return mAudioRecord.GetAmplitude();
        return 0;
    }

    public static void PlayAudio(String key, int loop){
        AudiosControl.Instance().PlayAudio(key, loop);
    }

    public static void StopAudio(String key){
        AudiosControl.Instance().StopAudio(key);
    }

    /**
     *
     * @param key
     * @param rate  [0.5, 2.0]
     */
    public static void ChangeAudioRate(String key, float rate){
        AudiosControl.Instance().ChangeAudioRate(key, rate);
    }

    /**
     *
     * @param vol   [0.0, 1.0]
     */
    public static void UpdateAudioVolume(float vol){
        // This value also becomes the master volume that AudiosControl applies to every later
        // PlayAudio.
        AudiosControl.Instance().UpdateAllAudioVolume(vol);
    }

    public static void PauseAllAudio(){
        AudiosControl.Instance().PauseAllAudio();
    }

    public static void ResumeAllAudio(){
        AudiosControl.Instance().ResumeAllAudio();
    }

    public static void StopAllAudio() { AudiosControl.Instance().StopAllAudio(); }
}
