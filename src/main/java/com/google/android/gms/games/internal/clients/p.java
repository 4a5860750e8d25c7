/*
 * Implements the turn-based match interface g over a Games client. Intent builders and int getters
 * ask the client from com.google.android.gms.games.c.a(googleApiClient) directly. The
 * fire-and-forget methods ask for the client with false and skip the work when it comes back null.
 * Each method that returns an h wraps one d_2 call in an anonymous subclass of a nested result
 * base, and that base builds the status-only result for its kind. Many overloads only convert
 * arguments, such as a List into an array or a missing value into null or 0, before delegating.
 */
package com.google.android.gms.games.internal.clients;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.d_2;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.internal.aek;

import java.util.List;

public final class p implements com.google.android.gms.games.multiplayer.turnbased.g {

    /**
     * Result base for the methods that send match data. Its status-only result gives a null match.
     */
    private static abstract class f extends com.google.android.gms.games.c.a {
        private f(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.multiplayer.turnbased.g.f a(final Status status) {
            return new com.google.android.gms.games.multiplayer.turnbased.g.f() {
                @Override
                public final Status a() {
                    return status;
                }

                @Override
                public final TurnBasedMatch c() {
                    return null;
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    /**
     * Result base for the two-string request and f(client, str). Its status-only result gives a
     * null match.
     */
    private static abstract class c extends com.google.android.gms.games.c.a {
        private c(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.multiplayer.turnbased.g.c a(final Status status) {
            return new com.google.android.gms.games.multiplayer.turnbased.g.c() {
                @Override
                public final Status a() {
                    return status;
                }

                @Override
                public final TurnBasedMatch c() {
                    return null;
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    /**
     * Result base for i(client, str). Its status-only result gives a null match.
     */
    private static abstract class d extends com.google.android.gms.games.c.a {
        private d(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.multiplayer.turnbased.g.d a(final Status status) {
            return new com.google.android.gms.games.multiplayer.turnbased.g.d() {
                @Override
                public final Status a() {
                    return status;
                }

                @Override
                public final TurnBasedMatch c() {
                    return null;
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    /**
     * Result base for match loads. Its status-only result has an empty b(), and c() wraps a new
     * empty Bundle on each call, so it is never null.
     */
    static abstract class e extends com.google.android.gms.games.c.a {
        e(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.multiplayer.turnbased.g.e a(final Status status) {
            return new com.google.android.gms.games.multiplayer.turnbased.g.e() {
                @Override
                public final Status a() {
                    return status;
                }

                @Override
                public final void b() {
                }

                @Override
                public final com.google.android.gms.games.multiplayer.turnbased.a c() {
                    return new com.google.android.gms.games.multiplayer.turnbased.a(new Bundle());
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    /**
     * Result base for the config request and the single-id requests a and b. Its status-only
     * result gives a null match.
     */
    static abstract class b extends com.google.android.gms.games.c.a {
        private b(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.multiplayer.turnbased.g.b a(final Status status) {
            return new com.google.android.gms.games.multiplayer.turnbased.g.b() {
                @Override
                public final Status a() {
                    return status;
                }

                @Override
                public final TurnBasedMatch c() {
                    return null;
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    /**
     * Keeps the id given at construction, so even a status-only result can report which match the
     * request named through b().
     */
    private static abstract class a extends com.google.android.gms.games.c.a {
        private final String a_6;

        public a(String str, GoogleApiClient googleApiClient) {
            super(googleApiClient);
            this.a_6 = str;
        }

        public com.google.android.gms.games.multiplayer.turnbased.g.a a(final Status status) {
            return new com.google.android.gms.games.multiplayer.turnbased.g.a() {
                @Override
                public final Status a() {
                    return status;
                }

                @Override
                public final String b() {
                    return a.this.a_6;
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final Intent a(GoogleApiClient googleApiClient) {
        // The client builds the Intent and it is returned unchanged.
        return com.google.android.gms.games.c.a(googleApiClient).m();
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final Intent a(GoogleApiClient googleApiClient, int i, int i2) {
        // Supplies true for the boolean, so this gives the same Intent as a(client, i, i2, true).
        return a(googleApiClient, i, i2, true);
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final Intent a(GoogleApiClient googleApiClient, int i, int i2, boolean z) {
        return com.google.android.gms.games.c.a(googleApiClient).a(i, i2, z);
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.e> a(GoogleApiClient googleApiClient, final int i, final int[] statuses) {
        // This load and i(client, str) go through googleApiClient.a, while the other requests in
        // this class use googleApiClient.b.
        return googleApiClient.a(new e(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.a(this, i, statuses);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.b> a(GoogleApiClient googleApiClient, final com.google.android.gms.games.multiplayer.turnbased.d config) {
        return googleApiClient.b(new b(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                // config is forwarded as it is.
                gamesClient.a(this, config);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.b> a(GoogleApiClient googleApiClient, final String str) {
        return googleApiClient.b(new b(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                // Forwards str to gamesClient.c; b(client, str) sends the same argument to
                // gamesClient.d instead.
                gamesClient.c(this, str);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.c> a(GoogleApiClient googleApiClient, final String str, final String str2) {
        return googleApiClient.b(new c(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                // Both strings reach the client in the order given.
                gamesClient.a(this, str, str2);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.f> a(GoogleApiClient googleApiClient, String str, byte[] data, String str2) {
        // The cast to ParticipantResult[] is needed: a bare null would fit both the varargs
        // overload and the List overload, and the call would be ambiguous. The varargs overload
        // then gets a null array, not an array holding one null.
        return a(googleApiClient, str, data, str2, (ParticipantResult[]) null);
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.f> a(GoogleApiClient googleApiClient, final String str, final byte[] data, final String str2, final ParticipantResult... participantResultArr) {
        return googleApiClient.b(new f(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                // The participant array, which may be null, is captured and passed through as it
                // is.
                gamesClient.a(this, str, data, str2, participantResultArr);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.f> a(GoogleApiClient googleApiClient, String str, byte[] data, String str2, List<ParticipantResult> list) {
        // A null list becomes a null array. Otherwise the list is copied into an array of its own
        // size, so a list of two results becomes a two-element array in the same order.
        return a(googleApiClient, str, data, str2, list == null ? null : (ParticipantResult[]) list.toArray(new ParticipantResult[list.size()]));
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.f> a(GoogleApiClient googleApiClient, String str, byte[] data, ParticipantResult... participantResultArr) {
        return googleApiClient.b(new f(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                // Same as the five-argument send, but without the second string.
                gamesClient.a(this, str, data, participantResultArr);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.f> a(GoogleApiClient googleApiClient, String str, byte[] data, List<ParticipantResult> list) {
        // Converts the list exactly as the five-argument List overload does, then delegates to the
        // varargs form without a second string.
        return a(googleApiClient, str, data, list == null ? null : (ParticipantResult[]) list.toArray(new ParticipantResult[list.size()]));
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.e> a(GoogleApiClient googleApiClient, int[] statuses) {
        // Supplies 0 for the int argument.
        return a(googleApiClient, 0, statuses);
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final void a(GoogleApiClient googleApiClient, com.google.android.gms.games.multiplayer.turnbased.b callback) {
        // Passing false lets the lookup return null. In that case the callback is not registered
        // and nothing signals the failure. Otherwise the client receives whatever
        // googleApiClient.a returns for the callback.
        d_2 gamesClient = com.google.android.gms.games.c.a(googleApiClient, false);
        if (gamesClient != null) {
            gamesClient.b(googleApiClient.a(callback));
        }
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.b> b(GoogleApiClient googleApiClient, final String str) {
        return googleApiClient.b(new b(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.d(this, str);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final void b(GoogleApiClient googleApiClient) {
        // Does nothing when the client lookup yields null.
        d_2 gamesClient = com.google.android.gms.games.c.a(googleApiClient, false);
        if (gamesClient != null) {
            gamesClient.p();
        }
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final int c(GoogleApiClient googleApiClient) {
        // Reads the value straight from the client; this method has no null check, unlike the void
        // methods here.
        return com.google.android.gms.games.c.a(googleApiClient).N();
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final void c(GoogleApiClient googleApiClient, String str) {
        d_2 gamesClient = com.google.android.gms.games.c.a(googleApiClient, false);
        if (gamesClient != null) {
            // Skipped when no client is available. The constant 1 is passed along with the id, and
            // d(client, str) passes the same constant to gamesClient.b.
            gamesClient.c(str, 1);
        }
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final void d(GoogleApiClient googleApiClient, String str) {
        d_2 gamesClient = com.google.android.gms.games.c.a(googleApiClient, false);
        if (gamesClient != null) {
            gamesClient.b(str, 1);
        }
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.f> e(GoogleApiClient googleApiClient, String str) {
        // The casts select the four-argument varargs overload, so the request sends str with null
        // data and a null participant array.
        return a(googleApiClient, str, (byte[]) null, (ParticipantResult[]) null);
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.c> f(GoogleApiClient googleApiClient, final String str) {
        return googleApiClient.b(new c(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                // Forwards str to gamesClient.e, using the same result base as the two-string
                // request.
                gamesClient.e(this, str);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.a> g(GoogleApiClient googleApiClient, final String str) {
        // str is used twice: once stored in the result base so a status-only result still reports
        // it, and once forwarded to gamesClient.f.
        return googleApiClient.b(new a(str, googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.f(this, str);
            }
        });
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final void h(GoogleApiClient googleApiClient, String str) {
        d_2 gamesClient = com.google.android.gms.games.c.a(googleApiClient, false);
        if (gamesClient != null) {
            // Skipped silently when the lookup with false yields no client.
            gamesClient.a(str);
        }
    }

    @Override // com.google.android.gms.games.multiplayer.turnbased.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.multiplayer.turnbased.g.d> i(GoogleApiClient googleApiClient, final String str) {
        // Like the load at the top of this group, this request goes through googleApiClient.a
        // rather than b.
        return googleApiClient.a(new d(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.g(this, str);
            }
        });
    }

    /**
     * A load call built with a null GoogleApiClient. Its a(d_2) passes itself as aek.b, with null,
     * 0 and null, to gamesClient.a. The casts fix at compile time which d_2.a overload is called.
     * Its status-only result comes from e, so it wraps an empty Bundle.
     */
    static class NullArgumentsCall extends e {
        @Override
        protected final void a(d_2 gamesClient) throws RemoteException {
            gamesClient.a((aek.b) this, (String) null, 0, (int[]) null);
        }

        protected NullArgumentsCall() {
            super(null);
        }
    }
}
