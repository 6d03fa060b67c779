/*
 * Full-screen, non-cancelable animation dialog shown after a successful sign-in, with a GIF and a
 * ring sound. initView creates a two-stream SoundPool and loads the ring sample. It passes the
 * pool, the sample id and the dialog to SignInSoundCallback, which receives the GIF's events.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseDialogFragment;
import com.raldelor.xunpao.widget.GifView;

public class SignInAnimDialog extends BaseDialogFragment {

    @Bind(R.id.picture)
    GifView mPicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The backdrop is translucent black; since the dialog cannot be cancelled, neither the
        // back key nor an outside tap closes it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_anim_sign_in, container, false);
    }

    @Override
    protected void initView() {

        SoundPool pool;
        // The builder exists only from API 21; older devices fall back to the deprecated
        // constructor on the ring stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .build();
        } else {
            pool = new SoundPool(2, AudioManager.STREAM_RING, 0);
        }

        int soundId = pool.load(getContext(), R.raw.ring, 1);

        mPicture.setListener(new SignInSoundCallback(this, pool, soundId));
    }
}
