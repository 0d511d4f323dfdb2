// Stand-in for Firebase's FirebaseInstanceId: one local instance whose token is made here, without a server.
package com.google.firebase.iid;

import com.google.android.gms.d.g;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    /** The instance. */
    public static synchronized FirebaseInstanceId a() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The instance's id and token, already known. */
    public g<a_2> d() {
        return g.forResult(new a_2(token));
    }
}
