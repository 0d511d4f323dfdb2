// Stand-in for Firebase's dispatch factory of the event bus o (components.p): a Runnable handing one event to one handler.
package com.google.firebase.components;

import com.google.firebase.a.a_2;

import java.util.Map;

final class p {
    private p() {
    }

    static Runnable a(Map.Entry entry, a_2 event) {
        return () -> o.access$1000(entry, event);
    }
}
