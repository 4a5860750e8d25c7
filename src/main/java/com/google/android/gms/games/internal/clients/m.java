/*
 * Implements the snapshot interface g on top of a Games client. Getters and intent builders fetch
 * the client with com.google.android.gms.games.c.a(googleApiClient) on every call and return its
 * answer at once. Each method that returns an h wraps its request in an anonymous subclass of one
 * of the four nested abstract classes and passes it to googleApiClient.a or googleApiClient.b.
 * Later, that subclass's a(d_2) hands its captured arguments, with itself as the receiver of the
 * result, to the matching d_2 method. The nested classes build the result that is reported when
 * only a Status is known, and several overloads funnel into two base request methods.
 */
package com.google.android.gms.games.internal.clients;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.d_2;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public final class m implements com.google.android.gms.games.snapshot.g {

    /**
     * Result base for the request that sends a Snapshot with a change. a(Status) builds a result
     * that holds only that status and reports null metadata, and b(Status) overrides the generic
     * hook from com.google.android.gms.games.c.a so that it returns this typed result.
     */
    private static abstract class a extends com.google.android.gms.games.c.a {
        private a(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.snapshot.g.a a(final Status status) {
            return new com.google.android.gms.games.snapshot.g.a() {
                @Override
                public Status a() {
                    return status;
                }

                @Override
                public SnapshotMetadata c() {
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
     * Result base for the requests that take a snapshot name or id. When only a Status is known,
     * a() returns it and every other accessor of the result returns null.
     */
    private static abstract class d extends com.google.android.gms.games.c.a {
        private d(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.snapshot.g.d a(final Status status) {
            return new com.google.android.gms.games.snapshot.g.d() {
                @Override
                public Status a() {
                    return status;
                }

                @Override
                public Snapshot c() {
                    return null;
                }

                @Override
                public String d() {
                    return null;
                }

                @Override
                public Snapshot e() {
                    return null;
                }

                @Override
                public SnapshotContents f() {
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
     * Result base for the load request. Its status-only result has an empty b(), and c() builds a
     * new snapshot.c over DataHolder.b(14) on each call, so callers get a non-null buffer instead
     * of null.
     */
    static abstract class c extends com.google.android.gms.games.c.a {
        private c(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.snapshot.g.c a(final Status status) {
            return new com.google.android.gms.games.snapshot.g.c() {
                @Override
                public Status a() {
                    return status;
                }

                @Override
                public void b() {
                }

                @Override
                public com.google.android.gms.games.snapshot.c c() {
                    return new com.google.android.gms.games.snapshot.c(DataHolder.b(14));
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    /**
     * Result base for the request that removes a snapshot by its metadata. Its status-only result
     * reports a null string.
     */
    private static abstract class b extends com.google.android.gms.games.c.a {
        private b(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        public com.google.android.gms.games.snapshot.g.b a(final Status status) {
            return new com.google.android.gms.games.snapshot.g.b() {
                @Override
                public Status a() {
                    return status;
                }

                @Override
                public String b() {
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
     * No client is cached here, because m has no fields: each call looks the client up again and
     * returns its value directly.
     */
    @Override // com.google.android.gms.games.snapshot.g
    public final int a(GoogleApiClient googleApiClient) {
        return com.google.android.gms.games.c.a(googleApiClient).R();
    }

    @Override // com.google.android.gms.games.snapshot.g
    public final int b(GoogleApiClient googleApiClient) {
        return com.google.android.gms.games.c.a(googleApiClient).S();
    }

    /**
     * Runs synchronously on the client and produces no result.
     */
    @Override // com.google.android.gms.games.snapshot.g
    public final void a(GoogleApiClient googleApiClient, Snapshot snapshot) {
        com.google.android.gms.games.c.a(googleApiClient).a(snapshot);
    }

    /**
     * All four arguments reach the client unchanged, and the client builds the Intent.
     */
    @Override // com.google.android.gms.games.snapshot.g
    public final Intent a(GoogleApiClient googleApiClient, String str, boolean z, boolean z2, int i) {
        return com.google.android.gms.games.c.a(googleApiClient).a(str, z, z2, i);
    }

    /**
     * z is captured and read only when a(d_2) runs, then forwarded to gamesClient.f.
     */
    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.c> a(GoogleApiClient googleApiClient, final boolean z) {
        return googleApiClient.a(new c(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.f(this, z);
            }
        });
    }

    /**
     * Uses metadata.h() as the name and false for z. For example, metadata whose h() is "x" leads
     * to a(client, "x", false), which becomes a(client, "x", false, -1).
     */
    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.d> a(GoogleApiClient googleApiClient, SnapshotMetadata snapshotMetadata) {
        return a(googleApiClient, snapshotMetadata.h(), false);
    }

    /**
     * Same as the overload above, but the caller's i replaces the -1 default.
     */
    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.d> a(GoogleApiClient googleApiClient, SnapshotMetadata snapshotMetadata, int i) {
        return a(googleApiClient, snapshotMetadata.h(), false, i);
    }

    /**
     * Supplies -1 for i.
     */
    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.d> a(GoogleApiClient googleApiClient, String str, boolean z) {
        return a(googleApiClient, str, z, -1);
    }

    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.d> a(GoogleApiClient googleApiClient, final String str, Snapshot snapshot) {
        // Derives every argument from the snapshot itself. The change comes from the builder
        // seeded with the snapshot's own metadata, the id comes from metadata.e(), and the
        // contents come from snapshot.d(). These go to the five-argument overload, with str first
        // and snapshotId second.
        SnapshotMetadata metadata = snapshot.c();
        final com.google.android.gms.games.snapshot.d change = new com.google.android.gms.games.snapshot.d.a().a(metadata).a();
        final String snapshotId = metadata.e();
        final SnapshotContents contents = snapshot.d();
        return a(googleApiClient, str, snapshotId, change, contents);
    }

    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.d> a(GoogleApiClient googleApiClient, final String str, final boolean z, final int i) {
        // Base of the name-based overloads above; str, z and i are captured and forwarded in the
        // same order.
        return googleApiClient.b(new d(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.a(this, str, z, i);
            }
        });
    }

    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.d> a(GoogleApiClient googleApiClient, final String str, final String str2, final com.google.android.gms.games.snapshot.d change, final SnapshotContents snapshotContents) {
        // Base of the snapshot-based overload above; both strings, the change and the contents
        // reach the client in the order given.
        return googleApiClient.b(new d(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.a(this, str, str2, change, snapshotContents);
            }
        });
    }

    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.a> a(GoogleApiClient googleApiClient, final Snapshot snapshot, final com.google.android.gms.games.snapshot.d change) {
        // Passes the snapshot and change as they are, with no derived fields.
        return googleApiClient.b(new a(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                gamesClient.a(this, snapshot, change);
            }
        });
    }

    @Override // com.google.android.gms.games.snapshot.g
    public final com.google.android.gms.common.api.h<com.google.android.gms.games.snapshot.g.b> b(GoogleApiClient googleApiClient, final SnapshotMetadata snapshotMetadata) {
        return googleApiClient.b(new b(googleApiClient) {
            @Override
            protected final void a(d_2 gamesClient) throws RemoteException {
                // metadata.e() is read here, when the call runs, and not when b(...) is invoked.
                gamesClient.i(this, snapshotMetadata.e());
            }
        });
    }

    @Override // com.google.android.gms.games.snapshot.g
    public final SnapshotMetadata a(Bundle bundle) {
        // A null bundle, or one without the key, yields null instead of an exception.
        if (bundle == null) {
            return null;
        }
        if (!bundle.containsKey("com.google.android.gms.games.SNAPSHOT_METADATA")) {
            return null;
        }
        // The cast throws ClassCastException if the value under the key is some other Parcelable.
        return (SnapshotMetadata) bundle.getParcelable("com.google.android.gms.games.SNAPSHOT_METADATA");
    }
}
