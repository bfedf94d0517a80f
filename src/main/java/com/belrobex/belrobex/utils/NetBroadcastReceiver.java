package com.belrobex.belrobex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belrobex.belrobex.ui.base.BaseActivity;

/**
 * Listens for connectivity changes and passes the new network type to the current screen
 * (BaseActivity.netStatus): NETWORK_NONE, NETWORK_MOBILE or NETWORK_WIFI.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private static NetBroadcastReceiver registered;

    /**
     * Registers one receiver for CONNECTIVITY_ACTION on the application context; later calls do
     * nothing. A receiver declared only in the manifest is not sent this broadcast on Android 7+,
     * so it has to be registered in code.
     */
    public static synchronized void register(Context context) {
        if (registered != null || context == null) {
            return;
        }
        NetBroadcastReceiver receiver = new NetBroadcastReceiver();
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int netType = getNetWorkState(context);
        // Read at delivery time: it always points at the most recently created screen.
        NetStatus netStatus = BaseActivity.netStatus;
        if (netStatus != null) {
            netStatus.getNetStatus(netType);
        }
    }

    /**
     * The current network type: NETWORK_WIFI, NETWORK_MOBILE or NETWORK_NONE.
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    /**
     * Implemented by screens that want to hear about network changes.
     */
    public interface NetStatus {
        void getNetStatus(int netMobile);
    }
}
