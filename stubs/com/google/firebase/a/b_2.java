// Stand-in for Firebase's EventHandler (a.b_2): handles an event.
package com.google.firebase.a;

public interface b_2<T> {
    void a(a_2<T> event);
}
