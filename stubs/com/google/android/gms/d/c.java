// Stand-in for Play services' OnCompleteListener (d.c): hears that a task has completed.
package com.google.android.gms.d;

public interface c<T> {
    void a(g<T> task);
}
