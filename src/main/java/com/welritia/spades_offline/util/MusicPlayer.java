/*
 * Keeps one shared, looping background-music player in static fields. startMusic creates it on
 * first use and starts it only when the ringer is in normal mode, the music setting is on, the app
 * is in the foreground and the player is not already playing. pauseMusic keeps the player for a
 * later resume, while releaseMusic frees it so the next startMusic builds a new one. Errors from
 * the media calls are caught and printed.
 */
package com.welritia.spades_offline.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.welritia.SpadesOffline.R;

public class MusicPlayer {
    public static MediaPlayer backgroundMusic = null;
    public static MediaPlayer roundStartSound = null;


    public static void startMusic(Context ctx) {
        try {
            // Created only once; later calls reuse the same player, which keeps its position after
            // a pause.
            if (backgroundMusic == null) {
                backgroundMusic = MediaPlayer.create(ctx, R.raw.background_music);
                backgroundMusic.setLooping(true);
                Log.e(">>", "iAmIn: ");
            }
            AudioManager manager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            // Silent and vibrate ringer modes both keep the music off, and so does a missing audio
            // service.
            if (manager != null && manager.getRingerMode() != AudioManager.RINGER_MODE_SILENT && manager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                DebugLog.logDebugTagged(">>", "iAmIn: start PreferenceManager.getMusic :::" + PreferenceManager.isMusic());
                DebugLog.logDebugTagged(">>", "iAmIn: start PreferenceManager.isGameInForground :::" + PreferenceManager.appInForeground);
                DebugLog.logDebugTagged(">>", "iAmIn: start !player.isPlaying() :::" + backgroundMusic.isPlaying());
                // The isPlaying check makes repeated calls harmless while the music is already
                // playing.
                if (!backgroundMusic.isPlaying() && PreferenceManager.isMusic() && PreferenceManager.appInForeground) {
                    backgroundMusic.start();
                    DebugLog.logDebugTagged(">>", "iAmIn: start");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void pauseMusic() {
        Log.e(">>", "MUSIC >>> acme >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> iAmLeaving pause enter .................................");
        try {
            if (backgroundMusic != null && backgroundMusic.isPlaying()) {
                Log.e(">>", "MUSIC >>> acme >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> iAmLeaving pause >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                backgroundMusic.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void releaseMusic() {
        try {
            if (backgroundMusic != null) {
                Log.e(">>", "MUSIC >>> acme >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> release >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                backgroundMusic.release();
                // Nulling after release lets startMusic recreate the player, because a released
                // MediaPlayer cannot be started again.
                backgroundMusic = null;
            }

            // The round-start sound is released and cleared together with the background music.
            if (roundStartSound != null) {
                Log.e(">>", "MUSIC >>> acme >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> release roundStartSoundLeaving>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                roundStartSound.release();
                roundStartSound = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
