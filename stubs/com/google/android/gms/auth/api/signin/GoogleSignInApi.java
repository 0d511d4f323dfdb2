// Stand-in for Play services' GoogleSignInApi: reads the interactive sign-in's outcome.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
    /** The account the setting names signs in; without one, the sign-in fails. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(GoogleSignInAccount.fromSetting());
    }
}
