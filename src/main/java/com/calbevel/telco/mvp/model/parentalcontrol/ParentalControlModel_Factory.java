/*
 * Supplies ParentalControlModel instances to dagger: get and newInstance each build a new
 * ParentalControlModel, while create always returns the one shared factory held in INSTANCE.
 */
package com.calbevel.telco.mvp.model.parentalcontrol;

import dagger.internal.Factory;

public final class ParentalControlModel_Factory implements Factory<ParentalControlModel> {
    private static final ParentalControlModel_Factory INSTANCE = new ParentalControlModel_Factory();

    public ParentalControlModel get() {
        return new ParentalControlModel();
    }

    public static ParentalControlModel_Factory create() {
        return INSTANCE;
    }

    public static ParentalControlModel newInstance() {
        return new ParentalControlModel();
    }
}
