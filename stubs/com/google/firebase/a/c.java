// Stand-in for Firebase's Subscriber (a.c): subscribes a handler to the events of one type.
package com.google.firebase.a;

public interface c {
    <T> void a(Class<T> type, b_2<? super T> handler);
}
