/*
 * Keeps one Audio per asset key in a lazily created shared instance, loading a key on its first
 * PlayAudio and reusing that Audio afterwards until a stop drops it. A master volume, set through
 * UpdateAllAudioVolume, is applied to every audio already in the map and to each new play. Per-key
 * calls return quietly for keys never played or since stopped, and the all-audio calls walk every
 * cached entry.
 */
package com.android;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AudiosControl {

    private HashMap<String, Audio>  mAudioDic = null;
    private static AudiosControl    smInstance = null;
    private float mAudioVolume = 1;


    public AudiosControl(){
        mAudioDic = new HashMap<>();
        mAudioVolume = 1;
    }

    public static AudiosControl Instance(){
        if(smInstance == null) smInstance = new AudiosControl();
        return smInstance;
    }

    public void PlayAudio(String key, int loop){
        Audio audio = null;
        // The first play of a key creates, loads and caches its Audio; later plays reuse it
        // without reloading, until a stop drops it.
        if(mAudioDic.containsKey(key) == false){
            audio = new Audio();
            audio.Load(key);
            mAudioDic.put(key, audio);
        } else {
            audio = mAudioDic.get(key);
        }
        audio.Play(loop);
        // This runs after Play, so every play ends at the master volume, even if a per-key volume
        // was set earlier.
        audio.UpdateVolume(mAudioVolume);
    }

    public void PauseAudio(String key){
        if(mAudioDic.containsKey(key) == false){
            return;
        }
        Audio audio = mAudioDic.get(key);
        audio.Pause();
    }

    public void ResumeAudio(String key){
        if(mAudioDic.containsKey(key) == false){
            return;
        }
        Audio audio = mAudioDic.get(key);
        audio.Resume();
    }

    public void StopAudio(String key){
        if(mAudioDic.containsKey(key) == false){
            return;
        }
        Audio audio = mAudioDic.remove(key);
        audio.Stop();
    }

    /**
     *
     * @param key
     * @param speed [0.5, 2.0]
     */
    public void ChangeAudioRate(String key, float speed){
        if(mAudioDic.containsKey(key) == false){
            return;
        }
        // While the master volume is 0, rate changes are dropped entirely.
        if (mAudioVolume == 0) return;
        Audio audio = mAudioDic.get(key);
        audio.ChangeRate(speed);
    }

    /**
     * @param vol   [0.0, 1.0]
     */
    public void UpdateAudioVolume(String key, float vol){
        if(mAudioDic.containsKey(key) == false){
            return;
        }

        Audio audio_player = mAudioDic.get(key);
        // The master volume is left untouched, so the next PlayAudio of this key resets the volume
        // to the master value.
        audio_player.UpdateVolume(vol);
    }

    public void UpdateAllAudioVolume(float vol){
        // Stored first so that audios played later also pick up this volume.
        mAudioVolume = vol;
        Iterator<Map.Entry<String, Audio>> iter = mAudioDic.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Audio> entry = iter.next();
            Audio audio = entry.getValue();
            audio.UpdateVolume(vol);
        }
    }

    public void PauseAllAudio(){
        Iterator<Map.Entry<String, Audio>> iter = mAudioDic.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Audio> entry = iter.next();
            Audio audio = entry.getValue();
            audio.Pause();
        }
    }

    public void ResumeAllAudio(){
        Iterator<Map.Entry<String, Audio>> iter = mAudioDic.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Audio> entry = iter.next();
            Audio audio = entry.getValue();
            audio.Resume();
        }
    }

    public void StopAllAudio(){
        Iterator<Map.Entry<String, Audio>> iter = mAudioDic.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Audio> entry = iter.next();
            Audio audio = entry.getValue();
            audio.Stop();
            iter.remove();
        }
    }
}
