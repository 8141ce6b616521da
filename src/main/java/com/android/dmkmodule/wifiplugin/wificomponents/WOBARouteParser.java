package com.android.dmkmodule.wifiplugin.wificomponents;

import org.json.JSONException;

public class WOBARouteParser {

    private static final String TAG = WifiRouter.class.getSimpleName();

    public static boolean parseLogin(String response) throws JSONException {
        // The response is not validated; login is always treated as successful
        return true;
    }
}
