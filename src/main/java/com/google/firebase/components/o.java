/*
 * Dispatches events to handlers registered per event class, each paired with the Executor that
 * runs it. Until a() is called, published events wait in the queue b. a() detaches that queue
 * under the lock, sets b to null and replays the events. After that, a(event) looks up the
 * handlers for event.a() and posts one task per handler to that handler's executor. Registration
 * and queue switching share this object's monitor, while each class's handler map is a
 * ConcurrentHashMap, so dispatch can iterate it outside the lock.
 */
package com.google.firebase.components;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.t;
import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;
import com.google.firebase.a.c;
import com.google.firebase.a.d;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class o implements c, d {
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<b_2<Object>, Executor>> a = new HashMap();

  @GuardedBy("this")
  private Queue<a_2<?>> b = new ArrayDeque();

  private final Executor c;

  o(Executor executor) {
    this.c = executor;
  }

  // Body of the dispatch Runnable built by p: hands the event to the entry's handler.
  static void access$1000(Map.Entry entry, a_2 event) {
    ((b_2) entry.getKey()).a(event);
  }

  /**
   * Returns a live view of the handler map, so registrations made during dispatch may or may not
   * be seen; a class with no handlers yields an empty set.
   */
  private synchronized Set<Map.Entry<b_2<Object>, Executor>> b(a_2<?> event) {
    Map map;
    map = a.get(event.a());
    return map == null ? Collections.emptySet() : map.entrySet();
  }

  final void a() {
    Queue queue;
    synchronized (this) {
      // b is nulled before replaying, so replayed events dispatch directly instead of being queued
      // again; a second call finds null and does nothing.
      if (this.b != null) {
        queue = this.b;
        this.b = null;
      } else {
        queue = null;
      }
    }
    if (queue != null) {
      Iterator it = queue.iterator();
      while (it.hasNext()) {
        a((a_2) it.next());
      }
    }
  }

  public void a(a_2<?> event) {
    t.a(event);
    synchronized (this) {
      // While b is non-null, events are only queued.
      if (b != null) {
        b.add(event);
        return;
      }
    }
    for (Map.Entry entry : b(event)) {
      ((Executor) entry.getValue()).execute(p.a(entry, event));
    }
  }

  @Override
  public <T> void a(Class<T> cls, b_2<? super T> handler) {
    // Uses the executor given to the constructor.
    a(cls, c, handler);
  }

  public synchronized <T> void a(Class<T> cls, Executor executor, b_2<? super T> handler) {
    t.a(cls);
    t.a(handler);
    t.a(executor);
    // The class's map is created on first registration; registering a handler that is already
    // present replaces its executor rather than adding a second entry.
    if (!a.containsKey(cls)) {
      a.put(cls, new ConcurrentHashMap());
    }
    ((ConcurrentHashMap) a.get(cls)).put(handler, executor);
  }
}
