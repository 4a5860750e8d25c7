/*
 * Implements the player-stats interface with one request. a(client, z) wraps gamesClient.e(this,
 * z) in an anonymous subclass of the nested class a and passes it to googleApiClient.a. If the
 * request ends with only a Status, a(Status) supplies a result that holds it, with an empty b()
 * and null PlayerStats.
 */
package com.google.android.gms.games.internal.clients;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.d_2;
import com.google.android.gms.games.stats.PlayerStats;

public final class o implements com.google.android.gms.games.stats.c {

    private static abstract class a extends com.google.android.gms.games.c.a {
        private a(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.stats.c.a a(final Status status) {
            return new com.google.android.gms.games.stats.c.a() {
                @Override
                public final Status a() {
                    return status;
                }

                @Override
                public final void b() {
                }

                @Override
                public final PlayerStats c() {
                    return null;
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    @Override // com.google.android.gms.games.stats.c
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.stats.c.a> a(GoogleApiClient googleApiClient, final boolean z) {
        // z is captured here and read only when a(d_2) later runs against the client, which
        // receives this call object as the target of its answer.
        return googleApiClient.a(new a(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.e(this, z);
            }
        });
    }
}
