/*
 * Plays a recorded session the same way the live screen plays a room, but through the DWLiveReplay
 * singleton. initView sets a fixed title, registers a listener with this activity and hooks the
 * TextureView; start waits for the surface, and onDestroy stops playback. The recording is
 * whichever one the earlier replay login chose, since openActivity passes neither its flag nor
 * recordId on.
 */
package com.belrobex.belrobex.app_api.cc.activity.extra;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayListener;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;

/**
 * The replay of a recorded live, opened after a DWLiveReplay login: the recording of that login
 * plays on a TextureView.
 */
public class ReplayPlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    TextView tvTabTitle;
    TextureView textureView;

    /** recordId is the one the login was made with (DWLiveReplay plays that login's recording). */
    public static void openActivity(Context context, boolean isVideoMain, String recordId) {
        context.startActivity(new Intent(context, ReplayPlayActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Shares the live screen's layout; its marquee view is never looked up here.
        return R.layout.activity_live_play;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        textureView = findViewById(R.id.texture_view);
        findViewById(R.id.ll_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A fixed title, since no room info is read for replays.
        tvTabTitle.setText("直播回放");
        DWLiveReplay.getInstance().setReplayParams(new DWLiveReplayListener() {
            @Override
            public void onCompletion() {
                // Completion only shows a toast; the screen stays open.
                PrettyBoy.showShortToastCenter(ReplayPlayActivity.this, "回放已结束");
            }

            @Override
            public void onException(DWLiveException exception) {
                PrettyBoy.showShortToastCenter(ReplayPlayActivity.this, exception.getMessage());
                // An error closes the screen, and onDestroy then stops playback.
                finish();
            }
        }, this);
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Playback starts only once the texture exists.
        DWLiveReplay.getInstance().start(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true hands the release of the SurfaceTexture to the TextureView.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onDestroy() {
        // Stops the shared replay player before the base class tears the activity down.
        DWLiveReplay.getInstance().stop();
        super.onDestroy();
    }
}
