/*
 * Ties a sign-in animation to a sound. The GIF view calls start to play the already loaded sound,
 * and calls onFinished to close the dialog and release the SoundPool.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.media.SoundPool;

import com.raldelor.xunpao.widget.GifView;

class SignInSoundCallback implements GifView.GifListener {
    final SignInAnimDialog dialog;
    final SoundPool pool;
    final int soundId;

    SignInSoundCallback(SignInAnimDialog signInAnimDialog, SoundPool soundPool, int soundId) {
        this.dialog = signInAnimDialog;
        this.pool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void onFinished() {
        this.dialog.dismiss();
        // After release the pool cannot play again, so this callback must not be started after
        // onFinished.
        this.pool.release();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void start() {
        try {
            // Plays at left and right volume 1.0 and priority 0, with loop 0 so the sound plays
            // once, at normal rate 1.0.
            this.pool.play(this.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
