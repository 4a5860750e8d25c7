package com.google.android.gms.games.internal.clients;

import android.os.RemoteException;

import com.google.android.gms.games.internal.d_2;
import com.google.android.gms.internal.aek;

/**
 * Runs with a null client and sends a null string, 0 for the int and a null array.
 */
class p$5 extends p.e {
    @Override
    protected final void a(d_2 gamesClient) throws RemoteException {
        // The cast picks the a(...) overload that takes aek.b.
        gamesClient.a((aek.b) this, (String) null, 0, (int[]) null);
    }

    protected p$5() {
        super(null);
    }
}
