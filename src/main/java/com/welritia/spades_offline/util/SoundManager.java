/*
 * Plays the game's short sound effects from one shared SoundPool. The first getInstance call
 * builds the singleton, and its constructor starts a background task that creates the pool and
 * loads each effect, keeping the returned IDs in static fields. Each getInstance call also
 * recomputes the shared volume from the media stream level when the audio service is available.
 * Each play method makes a sound only when the sound setting is on, the app is in the foreground
 * and the screen is not locked; the int-returning ones give the stream ID, or 0 when nothing
 * played.
 */
package com.welritia.spades_offline.util;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.util.Log;

import com.welritia.SpadesOffline.R;

public class SoundManager {
    private static AudioManager audioManager;
    private static SoundPool soundPool;
    /**
     * Sound IDs stay 0 until the load task assigns them.
     */
    private static int screenOpenSoundId;
    private static int userTurnsSoundId;
    private static int winSoundId;
    private static int spinRotateSoundId;
    private static int loseSoundId;
    private static int magicCollectSoundId;
    private static int gameStartSoundId;
    private static int dealtCardSoundId;
    private static int throwCardSoundId;
    private static int spadesBrokenSoundId;
    private static int hathComingSoundId;

    private static int buttonClickSoundId;
    /**
     * The media stream level as a fraction of its maximum, from 0 to 1, used for both the left and
     * right channels.
     */
    private static float volume;
    private static SoundManager instance = null;
    private static Context appContext;

    /**
     * Keeps the application context rather than the caller's, since the static field outlives any
     * one activity.
     */
    public SoundManager(Context ctx) {
        appContext = ctx;
        appContext = ctx.getApplicationContext();
        new SoundLoadTask().execute();
    }

    /**
     * Reads only the static foreground flag.
     */
    private boolean isSoundEnabled() {
        return PreferenceManager.appInForeground;
    }

    public static SoundManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new SoundManager(ctx);
        }

        // Runs on every call, not just the first, so the volume follows the latest system level;
        // for example, level 7 of 15 gives 7 / 15 ≈ 0.47.
        SoundManager.audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (SoundManager.audioManager != null) {
            float actualVolume = (float) SoundManager.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = (float) SoundManager.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            SoundManager.volume = actualVolume / maxVolume;

            Log.e(">>", "getInstance:volume :: " + SoundManager.volume);
        }


        return instance;
    }

    /**
     * Returns true when there is no keyguard service or when the keyguard is not restricting
     * input.
     */
    private boolean isNotLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);

        return keyguardManager == null || !keyguardManager.inKeyguardRestrictedInputMode();
    }


    public void playScreenOpen() {
        if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
            // The background task creates the pool, so it may still be null right after the first
            // getInstance.
            if (soundPool != null) {
                soundPool.play(screenOpenSoundId, volume, volume, 1, 0, 1f);
            }
        }
    }


    public void playSpadesBroken() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                // There is no null check here; if the pool is not yet created, the call throws and
                // the exception is caught and printed.
                soundPool.play(spadesBrokenSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects a stream ID from one of the int-returning play methods and a pool that already
     * exists.
     */
    public void stopSound(int streamId) {
        soundPool.stop(streamId);
    }


    public void playThrowCard() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                soundPool.play(throwCardSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playUserTurns() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                soundPool.play(userTurnsSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playWin() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                soundPool.play(winSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playButtonClick() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                soundPool.play(buttonClickSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int playDealtCard() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                // Returns the stream ID so the caller can later pass it to stopSound.
                return soundPool.play(dealtCardSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is also what SoundPool.play returns when it cannot start a stream, so callers see one
        // failure value.
        return 0;
    }

    public int playGameStart() {
        if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
            if (soundPool != null) {
                return soundPool.play(gameStartSoundId, volume, volume, 1, 0, 1f);
            }
        }
        return 0;
    }


    public void playHathComing() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                soundPool.play(hathComingSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playLose() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                soundPool.play(loseSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int playMagicCollect() {
        try {
            if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
                return soundPool.play(magicCollectSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public int playSpinRotate() {
        if (PreferenceManager.isSound() && isSoundEnabled() && isNotLocked()) {
            if (soundPool != null) {
                return soundPool.play(spinRotateSoundId, volume, volume, 1, 0, 1f);
            }
        }
        return 0;
    }

    @SuppressLint("StaticFieldLeak")
    private static class SoundLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {

                // Up to 10 sounds can play at once on the music stream; the last argument is the
                // source quality setting.
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);

                // load returns an ID at once while decoding goes on inside SoundPool, so a play
                // call made before decoding finishes gives no sound.
                buttonClickSoundId = soundPool.load(appContext, R.raw.button_click, 1);

                dealtCardSoundId = soundPool.load(appContext, R.raw.dealt_card, 1);

                throwCardSoundId = soundPool.load(appContext, R.raw.throw_card, 1);

                spadesBrokenSoundId = soundPool.load(appContext, R.raw.spadesbroken, 1);

                winSoundId = soundPool.load(appContext, R.raw.win_sound, 1);

                loseSoundId = soundPool.load(appContext, R.raw.lose_sound, 1);

                magicCollectSoundId = soundPool.load(appContext, R.raw.magic_collect, 1);

                userTurnsSoundId = soundPool.load(appContext, R.raw.user_turns_come, 1);

                hathComingSoundId = soundPool.load(appContext, R.raw.hath_coming, 1);

                soundPool.load(appContext, R.raw.spin_rotate_sound, 1);

                spinRotateSoundId = soundPool.load(appContext, R.raw.spin_rotate_sound, 1);

                gameStartSoundId = soundPool.load(appContext, R.raw.game_start_timer, 1);

                screenOpenSoundId = soundPool.load(appContext, R.raw.screen_open, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
