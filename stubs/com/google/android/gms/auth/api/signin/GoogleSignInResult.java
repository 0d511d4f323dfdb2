// Stand-in for Play services' GoogleSignInResult: the outcome of the interactive sign-in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /** Whether the sign-in succeeded. */
    public boolean c() {
        return account != null;
    }

    /** The signed-in account, or null. */
    public GoogleSignInAccount a() {
        return account;
    }
}
