// Stand-in for Firebase's InstanceIdResult (iid.a_2): the instance's messaging token.
package com.google.firebase.iid;

public class a_2 {
    private final String token;

    a_2(String token) {
        this.token = token;
    }

    /** The token. */
    public String a() {
        return token;
    }
}
