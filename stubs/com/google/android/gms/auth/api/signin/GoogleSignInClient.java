// Stand-in for Play services' GoogleSignInClient: signs in the account the setting names, or fails.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.d.g;

public class GoogleSignInClient {
    /** The action of the interactive sign-in screen. */
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    /** Silent sign-in: succeeds with the account the setting names, fails when none is set. */
    public g<GoogleSignInAccount> b() {
        GoogleSignInAccount account = GoogleSignInAccount.fromSetting();
        return account != null ? g.forResult(account) : g.<GoogleSignInAccount>forFailure();
    }

    /** The intent that starts the interactive sign-in. */
    public Intent a() {
        return new Intent(SIGN_IN_ACTION);
    }
}
