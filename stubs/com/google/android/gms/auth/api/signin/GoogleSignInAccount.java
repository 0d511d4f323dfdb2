// Stand-in for Play services' GoogleSignInAccount: the signed-in account, known by its name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** The system property naming the account that signs in; without it, sign-in fails. */
    public static final String ACCOUNT_PROPERTY = "signin.account";

    private final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }

    /** The account the setting names, or null when none is set. */
    static GoogleSignInAccount fromSetting() {
        String name = System.getProperty(ACCOUNT_PROPERTY);
        return name == null || name.isEmpty() ? null : new GoogleSignInAccount(name);
    }

    public String getId() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** The account's e-mail address. */
    public String d() {
        return name;
    }
}
