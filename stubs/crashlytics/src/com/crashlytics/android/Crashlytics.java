/*
 * Stand-in for the Crashlytics SDK, which no package registry serves. It only lets the project's
 * code compile and run: nothing is reported or sent anywhere.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

/**
 * The kit that is handed to Fabric.with. It only carries the core it was built with.
 */
public class Crashlytics {
  private final CrashlyticsCore core;

  Crashlytics(CrashlyticsCore core) {
    this.core = core;
  }

  public static class Builder {
    private CrashlyticsCore core;

    public Builder core(CrashlyticsCore core) {
      this.core = core;
      return this;
    }

    /**
     * Without a core set, a default one is built.
     */
    public Crashlytics build() {
      if (core == null) {
        core = new CrashlyticsCore.Builder().build();
      }
      return new Crashlytics(core);
    }
  }
}
