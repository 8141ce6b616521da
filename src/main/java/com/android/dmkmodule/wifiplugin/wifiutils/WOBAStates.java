/*
 * Mutable holder that pairs a WOBAPhases action with an int state value and an ActionResponseType;
 * fields stay null or zero until their setters are called, and each getter returns whatever was
 * last set, with no checks across fields.
 */
package com.android.dmkmodule.wifiplugin.wifiutils;

import com.android.dmkmodule.enums.woba.ActionResponseType;
import com.android.dmkmodule.enums.woba.WOBAPhases;

public class WOBAStates {

    private WOBAPhases.ACTION action;
    private int states;
    private ActionResponseType actionResponseType;


    public WOBAPhases.ACTION getAction() {
        return action;
    }

    public void setAction(WOBAPhases.ACTION action) {
        this.action = action;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public ActionResponseType getActionResponseType() {
        return actionResponseType;
    }

    public void setActionResponseType(ActionResponseType actionResponseType) {
        this.actionResponseType = actionResponseType;
    }
}
