// Stand-in for Play services' GoogleSignIn: hands out the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
