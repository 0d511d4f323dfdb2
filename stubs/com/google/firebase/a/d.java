// Stand-in for Firebase's Publisher (a.d): publishes an event to its subscribers.
package com.google.firebase.a;

public interface d {
    void a(a_2<?> event);
}
