/*
 * A loading dialog that shows a message next to an image running the loading animation, centred
 * over a half-dimmed screen.
 */
package com.belrobex.belrobex.utils.downlode;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrobex.belrobex.R;

public class CustomDialog extends Dialog {
    TextView tvLoadingTx;
    ImageView ivLoading;

    public CustomDialog(Context context) {
        // With no text given, the dialog shows this fixed default message.
        this(context, R.style.loading_dialog,"申请开票中...");
    }
    public CustomDialog(Context context,String str) {
        this(context, R.style.loading_dialog,str);
    }

    /**
     * Touching outside the dialog does not close it, but the back key still can, since only
     * setCanceledOnTouchOutside(false) is set.
     */
    protected CustomDialog(Context context, int themeResId,String str) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_dialog);
        tvLoadingTx = findViewById(R.id.tv_loading_tx);
        tvLoadingTx.setText(str);
        ivLoading = findViewById(R.id.iv_loading);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        ivLoading.startAnimation(animation);
        // A dimAmount of 0.5 darkens the screen behind the dialog to half.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.5f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
