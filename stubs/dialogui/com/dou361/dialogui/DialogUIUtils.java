/*
 * Stand-in for the DialogUI library (com.dou361.dialogui), which no registry serves: only the
 * loading dialog the app uses. showLoading(...).show() builds, shows and returns a plain Dialog.
 */
package com.dou361.dialogui;

import android.content.Context;

import com.dou361.dialogui.bean.BuildBean;

public class DialogUIUtils {

    static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * @param isVertical       progress above the message (true) or beside it (false)
     * @param cancleable       whether back cancels it
     * @param outsideTouchable whether a touch outside cancels it
     * @param isWhiteBg        white box with dark text, or dark box with white text
     */
    public static BuildBean showLoading(Context context, CharSequence msg, boolean isVertical,
                                       boolean cancleable, boolean outsideTouchable, boolean isWhiteBg) {
        BuildBean bean = new BuildBean();
        bean.mContext = context != null ? context : appContext;
        bean.msg = msg;
        bean.isVertical = isVertical;
        bean.cancelable = cancleable;
        bean.outsideTouchable = outsideTouchable;
        bean.isWhiteBg = isWhiteBg;
        return bean;
    }
}
