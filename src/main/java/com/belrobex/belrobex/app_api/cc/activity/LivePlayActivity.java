/*
 * Plays a live room on screen. initView binds the views, shows the room name taken from the DWLive
 * singleton and the optional marquee text, registers a playback listener with this activity, then
 * hooks the TextureView; start runs only once that view's surface exists, and onDestroy stops the
 * singleton. The room info and the stream both come from DWLive's shared state, so a login must
 * already have filled it before this screen opens.
 */
package com.belrobex.belrobex.app_api.cc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;

/**
 * The live room, opened after a DWLive login: the room's stream plays on a TextureView under the
 * room title, with the "marquee" extra's text over it when given.
 */
public class LivePlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    TextView tvTabTitle;
    TextView tvMarquee;
    TextureView textureView;

    /** The boolean of the callers (false) is kept for their call; the screen is the same either way. */
    public static void openActivity(Context context, boolean isVideoMain) {
        context.startActivity(new Intent(context, LivePlayActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_play;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvMarquee = findViewById(R.id.tv_marquee);
        textureView = findViewById(R.id.texture_view);
        findViewById(R.id.ll_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Null when no room info is held; the title then keeps whatever the layout gives it.
        RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
        if (roomInfo != null) {
            tvTabTitle.setText(roomInfo.getName());
        }
        // The cast holds only if a Marquee was stored under this key; openActivity stores no
        // extras, so a launch through it leaves the marquee view untouched.
        Marquee marquee = (Marquee) getIntent().getSerializableExtra("marquee");
        if (marquee != null) {
            tvMarquee.setText(marquee.getText());
            // A TextView scrolls its marquee ellipsis only while it is selected.
            tvMarquee.setSelected(true);
            tvMarquee.setVisibility(View.VISIBLE);
        }
        // Registered before the surface listener, so the stream-end and error callbacks are in
        // place before start can run.
        DWLive.getInstance().setDWLivePlayParams(new DWLiveListener() {
            @Override
            public void onStreamEnd(boolean isNormal) {
                PrettyBoy.showShortToastCenter(LivePlayActivity.this, "直播已结束");
            }

            @Override
            public void onException(DWLiveException exception) {
                PrettyBoy.showShortToastCenter(LivePlayActivity.this, exception.getMessage());
                // Closing the screen leads to onDestroy, which stops the player.
                finish();
            }
        }, this);
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface wraps the TextureView's texture; playback begins here and nowhere else.
        DWLive.getInstance().start(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onDestroy() {
        // The shared player is stopped before the base class tears the activity down.
        DWLive.getInstance().stop();
        super.onDestroy();
    }
}
