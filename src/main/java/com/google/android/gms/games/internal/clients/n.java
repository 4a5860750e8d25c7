/*
 * Supplies the results that Social requests report when only a Status is known: nested class b
 * yields a Social.a and nested class a yields a Social.b, each holding that status. Both pass null
 * to the superclass constructor, so neither class is bound to a GoogleApiClient.
 */
package com.google.android.gms.games.internal.clients;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.social.Social;

public class n implements Social {

    static abstract class b extends com.google.android.gms.games.c.a {
        protected b() {
            super(null);
        }

        public Social.a a(final Status status) {
            return new Social.a() {
                @Override
                public final Status a() {
                    return status;
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }

    static abstract class a extends com.google.android.gms.games.c.a {
        protected a() {
            super(null);
        }

        public Social.b a(final Status status) {
            return new Social.b() {
                @Override
                public final Status a() {
                    return status;
                }

                // Does nothing, so the result carries no data beyond its status.
                @Override
                public final void b() {
                }
            };
        }

        @Override
        public com.google.android.gms.common.api.l b(Status status) {
            return a(status);
        }
    }
}
