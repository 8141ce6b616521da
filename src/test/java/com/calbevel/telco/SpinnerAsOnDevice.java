package com.calbevel.telco;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A spinner's selection as on a device: setSelection only moves it, and the listener hears of a
 * change when the spinner lays out. Robolectric's own shadow calls the listener from within
 * setSelection, which loops in the app's device-type picker (its listener selects the item again).
 * Set for every test and the start in robolectric.properties.
 */
@Implements(AbsSpinner.class)
public class SpinnerAsOnDevice extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        reflector(SpinnerReflector.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
