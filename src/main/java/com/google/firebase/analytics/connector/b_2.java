/*
 * Forwards analytics events and user properties to one AppMeasurement instance, held in a
 * process-wide singleton that a(Context) creates lazily with double-checked locking. Each
 * forwarding method runs static checks from the internal b_2 helper in a fixed order. It returns
 * silently at the first check that fails, so a rejected call never reaches AppMeasurement.
 */
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;

import com.google.android.gms.common.internal.t;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 implements a_2 {
  /**
   * Volatile so a thread that reads c outside the lock sees a fully built instance published by
   * another thread.
   */
  private static volatile a_2 c;

  final Map<String, Object> a;

  private final AppMeasurement b;

  private b_2(AppMeasurement appMeasurement) {
    t.a(appMeasurement);
    this.b = appMeasurement;
    this.a = new ConcurrentHashMap();
  }

  @RequiresPermission(allOf = {
      "android.permission.INTERNET",
      "android.permission.ACCESS_NETWORK_STATE",
      "android.permission.WAKE_LOCK"
  })
  public static a_2 a(Context context) {
    t.a(context);
    t.a(context.getApplicationContext());
    // The unlocked test skips locking once the instance exists, and the second test inside the
    // lock stops two racing threads from each building one.
    if (c == null) {
      synchronized (a_2.class) {
        if (c == null) {
          c = new b_2(AppMeasurement.getInstance(context));
        }
      }
    }
    return c;
  }

  @Override
  public void a(@NonNull String origin, @NonNull String name, Bundle bundle) {
    // Normalized before the checks, so the bundle checks and logEventInternal always get a
    // non-null Bundle.
    if (bundle == null) {
      bundle = new Bundle();
    }
    // Checked in order: origin, then name with parameters, then all three together; any false
    // result drops the event.
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(name, bundle)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name, bundle)) {
      return;
    }
    b.logEventInternal(origin, name, bundle);
  }

  @Override
  public void a(@NonNull String origin, @NonNull String name, Object value) {
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
      return;
    }
    // The value itself goes to neither check.
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name)) {
      return;
    }
    b.setUserPropertyInternal(origin, name, value);
  }
}
