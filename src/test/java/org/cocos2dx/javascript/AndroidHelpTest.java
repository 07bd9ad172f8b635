/*
 * Microphone permission, level meter and sound, through AndroidHelp from the started
 * AppActivity. Robolectric gives no recorder amplitude, no failing recorder stop and no playback
 * speed, so two test-only shadows below supply them.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.os.Looper;

import com.android.AndroidHelp;
import com.android.AudiosControl;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/**
 * Both shadows replace Robolectric's own MediaPlayer and MediaRecorder shadows in every test of
 * this class, which is why shadowOf(player) below can be cast to SpeedMediaPlayer.
 */
@Config(shadows = {AndroidHelpTest.SpeedMediaPlayer.class, AndroidHelpTest.LoudMediaRecorder.class})
public class AndroidHelpTest extends AppTest {

    /** A microphone that always peaks at 10000, which is 80 dB; stop can be made to fail. */
    @Implements(MediaRecorder.class)
    public static class LoudMediaRecorder extends ShadowMediaRecorder {
        /**
         * Static, so it applies to every recorder in the run; the test that sets it resets it in a
         * finally block so that later stops do not keep throwing.
         */
        static boolean stopFails;

        @Implementation
        protected int getMaxAmplitude() {
            // 20 × log10(10000) = 80, the decibel figure that the level meter expectation is built
            // on.
            return 10000;
        }

        @Implementation
        protected void stop() {
            // Throws before super.stop runs, so the shadow never reaches its own stop handling and
            // AndroidHelp sees the exception from stop.
            if (stopFails) throw new RuntimeException("stop failed");
            super.stop();
        }
    }

    /** A media player that keeps the playback params that it is given. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Each set replaces the whole object rather than merging into it, so getSpeed reads back
         * exactly the params that AndroidHelp last passed in.
         */
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    // Before Init, CheckRecord reports true and ShowRecordPopup requests nothing; after Init, the
    // permission stays missing until it is granted, and the popup asks for RECORD_AUDIO with
    // request code 0.
    @Test
    public void recordPermissionIsCheckedAndRequestedAfterInit() {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue("before Init", AndroidHelp.CheckRecord());
        AndroidHelp.ShowRecordPopup();
        assertNull(shadow.getLastRequestedPermission());

        AndroidHelp.Init();
        assertFalse(AndroidHelp.CheckRecord());
        AndroidHelp.ShowRecordPopup();
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // Granting on the application shadow is enough for CheckRecord to see it; no permission
        // result callback is involved.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(AndroidHelp.CheckRecord());
    }

    @Test
    public void levelMeterScalesPeakByMusicVolumeWhileRecording() {
        // Before Init and any recording, the meter reads exactly 0.
        assertEquals(0f, AndroidHelp.GetAudioRecorderDecibel(), 0f);
        AndroidHelp.Init();
        AndroidHelp.StartAudioRecord();

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume 7 of a 15-step maximum is the input the expected value is worked out for, so the
        // next line guards the maximum the arithmetic depends on.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        assertEquals(15, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // 80 dB between a floor of 74 and a ceiling of 81: (6/7)^9.
        assertEquals(Math.pow(6.0 / 7, 9), AndroidHelp.GetAudioRecorderDecibel(), 1e-4);

        AndroidHelp.StopAudioRecord();
        // After a stop the meter is back to exactly 0.
        assertEquals(0f, AndroidHelp.GetAudioRecorderDecibel(), 0f);

        AndroidHelp.StartAudioRecord();
        LoudMediaRecorder.stopFails = true;
        try {
            AndroidHelp.StopAudioRecord();
        } finally {
            LoudMediaRecorder.stopFails = false;
        }
        assertEquals("a failed stop still releases", 0f, AndroidHelp.GetAudioRecorderDecibel(), 0f);
    }

    private static MediaPlayer player(String key) {
        Map<String, ?> audios = ReflectionHelpers.getField(AudiosControl.Instance(), "mAudioDic");
        return ReflectionHelpers.getField(audios.get(key), "mMediaPlayer");
    }

    private static float speed(MediaPlayer player) {
        return player.getPlaybackParams().getSpeed();
    }

    @Test
    public void soundPlaysAssetAndFollowsRateVolumeAndPause() {
        // Every source reports a 1000 ms duration and no preparation delay, so a single play
        // completes once the looper has advanced past 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Pause, stop and a rate change on a key that was never played must leave the audio map
        // empty.
        AudiosControl.Instance().PauseAudio("click");
        AndroidHelp.StopAudio("click");
        AndroidHelp.ChangeAudioRate("click", 1.5f);
        assertTrue("keys never played stay out", ReflectionHelpers.<Map<?, ?>>getField(AudiosControl.Instance(), "mAudioDic").isEmpty());

        // A loop count of -1 starts looping playback at speed 1.
        AndroidHelp.PlayAudio("click", -1);
        MediaPlayer player = player("click");
        SpeedMediaPlayer shadow = (SpeedMediaPlayer) shadowOf(player);
        assertEquals(State.STARTED, shadow.getState());
        assertTrue(player.isLooping());
        assertEquals(1f, speed(player), 0f);

        // Rates are clamped to the range 0.5 to 2.0: 3.0 gives 2.0 and 0.2 gives 0.5.
        AndroidHelp.ChangeAudioRate("click", 3.0f);
        assertEquals(2.0f, speed(player), 0f);
        AndroidHelp.ChangeAudioRate("click", 0.2f);
        assertEquals(0.5f, speed(player), 0f);

        // A per-key volume of 0.3 reaches the player, and then a master volume of 0 overrides it.
        AudiosControl.Instance().UpdateAudioVolume("click", 0.3f);
        assertEquals(0.3f, shadow.getLeftVolume(), 0f);
        AndroidHelp.UpdateAudioVolume(0f);
        assertEquals(0f, shadow.getLeftVolume(), 0f);
        // While the master volume is 0, the rate change is ignored and the speed stays at 0.5.
        AndroidHelp.ChangeAudioRate("click", 1.5f);
        assertEquals("dropped at master volume 0", 0.5f, speed(player), 0f);

        AndroidHelp.PauseAllAudio();
        assertEquals(State.PAUSED, shadow.getState());
        AndroidHelp.ResumeAllAudio();
        assertEquals(State.STARTED, shadow.getState());
        AudiosControl.Instance().PauseAudio("click");
        assertEquals(State.PAUSED, shadow.getState());
        AudiosControl.Instance().ResumeAudio("click");
        assertEquals(State.STARTED, shadow.getState());

        // Playing a key that is already playing reuses the same player, turns looping off for a
        // count of 1, and applies the master volume rather than the earlier per-key 0.3.
        AndroidHelp.PlayAudio("click", 1);
        assertFalse(player.isLooping());
        assertEquals("a play takes the master volume", 0f, shadow.getLeftVolume(), 0f);

        // StopAllAudio ends the player, and the next play builds a new one, which is why
        // player("click") is looked up again.
        AndroidHelp.StopAllAudio();
        assertEquals(State.END, shadow.getState());
        AndroidHelp.PlayAudio("click", 0);
        assertEquals("a stopped key plays again", State.STARTED, shadowOf(player("click")).getState());
        AndroidHelp.StopAudio("click");
        AndroidHelp.PlayAudio("click", 0);
        // StopAudio also ends the player, so the shadow of the new player must be fetched before
        // the completion check.
        shadow = (SpeedMediaPlayer) shadowOf(player("click"));
        assertEquals(State.STARTED, shadow.getState());

        // 1100 ms passes the 1000 ms duration, so the single play runs to completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(State.PLAYBACK_COMPLETED, shadow.getState());
        AndroidHelp.PauseAllAudio();
        AndroidHelp.ResumeAllAudio();
        assertEquals("a finished sound is not replayed", State.PLAYBACK_COMPLETED, shadow.getState());
    }
}
