// Stand-in for Play services' GoogleSignInOptions and its Builder: what a sign-in asks for (nothing differs here).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /** The default sign-in options. */
    public static final GoogleSignInOptions g = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /** Builds the options. */
        public GoogleSignInOptions c() {
            return new GoogleSignInOptions();
        }
    }
}
