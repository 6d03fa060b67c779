/*
 * Connects GIF playback to the ring sound: start plays the loaded sample once, and onFinished
 * closes the dialog and frees the pool, which this listener owns from then on.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.media.SoundPool;

import com.raldelor.xunpao.widget.GifView;

class AdAnimListener implements GifView.GifListener {

    final AdAnimDialog dialog;
    final SoundPool pool;
    final int soundId;

    AdAnimListener(AdAnimDialog dialog, SoundPool pool, int soundId) {
        this.dialog = dialog;
        this.pool = pool;
        this.soundId = soundId;
    }

    @Override
    public void onFinished() {
        dialog.dismiss();
        pool.release();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void start() {

        try {
            // Plays at full volume on both channels, with priority 0, no loop and normal rate; any
            // failure is only printed.
            pool.play(soundId, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
