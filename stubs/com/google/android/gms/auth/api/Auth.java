// Stand-in for Play services' Auth: the entry to the sign-in API.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public class Auth {
    /** The sign-in API. */
    public static final GoogleSignInApi h = new GoogleSignInApi();
}
