/*
 * Plays one audio file at a time through a single static MediaPlayer held by a lazily created
 * instance. playAudio acts as a toggle: the path that is playing is stopped, a different path
 * stops the current one and starts the new one, and stopPlayer returns the player to the idle
 * state that setDataSource needs.
 */
package com.pribezo.meteordog.utils;

import android.media.MediaPlayer;

public class AudioPlayUtil {
    private static String oldpath;
    private static AudioPlayUtil audioPlayUtil;
    public static MediaPlayer mediaPlayer;

    public static AudioPlayUtil getInstance() {
        if (audioPlayUtil == null) {
            audioPlayUtil = new AudioPlayUtil();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return audioPlayUtil;
    }

    public void playAudio(final String path) {
        if (mediaPlayer.isPlaying()) {
            if (path.equals(oldpath)) {//正在播放点击的是同一个
                stopPlayer();
                return;
            }
            stopPlayer();
        }
        try {
            oldpath = path;
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayer();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setDataSource or prepare leaves the player in an error or initialized
            // state; reset returns it to idle so the next call can set a source.
            mediaPlayer.reset();
        }
    }

    public  void stopPlayer() {
        mediaPlayer.stop();
        mediaPlayer.reset();
    }
}
