/*
 * Stand-in for the Crashlytics core SDK, which no package registry serves. It only lets the
 * project's code compile and run: nothing is reported or sent anywhere.
 */
package com.crashlytics.android.core;

/**
 * Core settings of the Crashlytics kit. The stand-in has no settings to hold.
 */
public class CrashlyticsCore {
  CrashlyticsCore() {
  }

  public static class Builder {
    public CrashlyticsCore build() {
      return new CrashlyticsCore();
    }
  }
}
