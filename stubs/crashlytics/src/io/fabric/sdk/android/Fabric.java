/*
 * Stand-in for the Fabric SDK, which no package registry serves. It only lets the project's code
 * compile and run: nothing is reported or sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Holds the kits handed to {@link #with}. The kits are kept but never started.
 */
public class Fabric {
  private static final String TAG = "Fabric";

  private static volatile Fabric singleton;

  private final Crashlytics[] kits;

  private Fabric(Crashlytics[] kits) {
    this.kits = kits;
  }

  /**
   * The first call keeps its kits; later calls return that same instance. The context is not
   * needed by the stand-in.
   */
  public static Fabric with(Context context, Crashlytics... kits) {
    if (singleton == null) {
      synchronized (Fabric.class) {
        if (singleton == null) {
          singleton = new Fabric(kits);
          Log.d(TAG, "Stand-in initialised with " + kits.length + " kit(s); no crash reporting");
        }
      }
    }
    return singleton;
  }
}
