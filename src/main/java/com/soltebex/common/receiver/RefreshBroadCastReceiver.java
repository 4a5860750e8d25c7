/*
 * Relays a local login broadcast to a static list of listeners. An instance built with a listener
 * adds it to the shared list, and register subscribes that instance to ACTION_LOGIN through a
 * LocalBroadcastManager cached in a static field. onReceive then calls every listener in list
 * order.
 */
package com.soltebex.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class RefreshBroadCastReceiver extends BroadcastReceiver {

    private static LocalBroadcastManager localBroadcastManager;
    public final static String ACTION_LOGIN = "BaseMaintenanceFragment.RefreshBroadCastReceiver.ACTION_LOGIN";
    /**
     * Static, so every listener is called from whichever registered instance receives the
     * broadcast first.
     */
    public static List<RefreshListener> listeners = new ArrayList<RefreshListener>();
    /**
     * The broadcast last relayed. LocalBroadcastManager hands the same Intent object to every
     * registered receiver, so the listeners are notified once per broadcast.
     */
    private static Intent lastRelayedIntent;

    public void register(Context context) {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_LOGIN);
        localBroadcastManager.registerReceiver(this, intentFilter);
    }

    public RefreshBroadCastReceiver() {
    }

    public RefreshBroadCastReceiver(RefreshListener baseFragment) {
        // contains uses equals, so the same listener passed twice is kept only once.
        if (!listeners.contains(baseFragment)) {
            listeners.add(baseFragment);
        }
    }

    /**
     * Needs register to have run on some instance first, because the manager is only set there.
     */
    public void unregister() {
        localBroadcastManager.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case ACTION_LOGIN:
                // The check compares with ==, so later instances that get the same Intent object
                // return here. An empty list also returns before lastRelayedIntent is set.
                if (listeners == null || listeners.size() == 0 || intent == lastRelayedIntent) {
                    return;
                }
                lastRelayedIntent = intent;
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onRefresh(context, intent);
                }
                break;
            default:
                break;
        }
    }

    public interface RefreshListener {
        void onRefresh(Context context, Intent intent);
    }
}
