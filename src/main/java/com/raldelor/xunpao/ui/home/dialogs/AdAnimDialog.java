/*
 * Full-screen, non-cancelable dialog that plays a GIF and a ring sound together. initView builds a
 * SoundPool, loads the ring sample and hands both to an AdAnimListener. That listener plays the
 * sound when the GIF starts, and it dismisses the dialog and releases the pool when the GIF
 * finishes.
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

public class AdAnimDialog extends BaseDialogFragment {

    @Bind(R.id.picture)
    GifView mPicture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 0x66000000 is black at alpha 0x66, dimming what lies behind; with setCancelable(false)
        // the back key cannot close the dialog, so the listener does.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_anim_ad, container, false);
    }

    @Override
    protected void initView() {

        SoundPool pool;
        // SoundPool.Builder needs API 21, so older devices use the constructor with the ring
        // stream and quality 0; both allow two streams at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .build();
        } else {
            pool = new SoundPool(2, AudioManager.STREAM_RING, 0);
        }

        int soundId = pool.load(getContext(), R.raw.ring, 1);

        mPicture.setListener(new AdAnimListener(this, pool, soundId));
    }
}
