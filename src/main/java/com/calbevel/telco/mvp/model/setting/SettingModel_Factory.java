/*
 * Dagger factory for SettingModel: create returns the single static INSTANCE, while get and
 * newInstance each build a new SettingModel.
 */
package com.calbevel.telco.mvp.model.setting;

import dagger.internal.Factory;

public final class SettingModel_Factory implements Factory<SettingModel> {
    private static final SettingModel_Factory INSTANCE = new SettingModel_Factory();

    public SettingModel get() {
        return new SettingModel();
    }

    public static SettingModel_Factory create() {
        return INSTANCE;
    }

    public static SettingModel newInstance() {
        return new SettingModel();
    }
}
