/*
 * Base presenter for MVP screens. It holds the attached view and model, observes the view's
 * Lifecycle, and passes errors, logout and navigation on to the view or to the
 * BaseNavigationListener. setModel must run before attachView, because adding the observer can
 * replay ON_CREATE, and onCreate calls into the model. From onResume until onPause it is
 * registered on the default EventBus to track connectivity. It also keeps credentials, tokens and
 * per-screen onboarding state in Hawk, the state as one JSON array string per source key, and
 * saves device capabilities through DBHelper, tagged with the stored LCA email.
 */
package com.calbevel.telco.mvp.presenter;

import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.cloudmodule.aws.responses.SignInResponse;
import com.android.dmkmodule.enums.RouterConnectStatus;
import com.android.dmkmodule.models.response.DeviceCapabilities;
import com.android.dmkmodule.models.response.DeviceStatusResponseModel;
import com.android.dmkmodule.models.response.LoginResponse;
import com.calbevel.arrisconnectionwatcher.InternetConnectStateWatcher;
import com.calbevel.arrisconnectionwatcher.events.InternetConnectionStateChangedEvent;
import com.calbevel.telco.Const;
import com.calbevel.telco.models.KeyPairResponse;
import com.calbevel.telco.models.OnboardingStateModel;
import com.calbevel.telco.mvp.model.BaseModel;
import com.calbevel.telco.mvp.view.BaseView;
import com.calbevel.telco.network.error.ApiError;
import com.calbevel.telco.network.error.ValidationError;
import com.calbevel.telco.ormlite.DBHelper;
import com.calbevel.telco.ormlite.model.capabilities.DeviceCapabilitiesDB;
import com.calbevel.telco.ui.listeners.BaseNavigationListener;
import com.calbevel.telco.ui.screenmap.ScreenMapEntry;
import com.calbevel.telco.utils.ArrisLog;
import com.calbevel.telco.utils.ArrisUtils;
import com.calbevel.telco.utils.NetworkUtil;
import com.calbevel.telco.utils.UserDetailsUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View accesses below are guarded by null checks, except in subscribe and subscribeMediator, which
 * call view.lifecycleOwner() directly and therefore need an attached view.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> implements LifecycleObserver {
    /**
     * Taken from the runtime subclass, so log lines name the concrete presenter rather than
     * BasePresenter.
     */
    private final String TAG = getClass().getSimpleName();

    protected V view;
    protected M model;
    protected BaseNavigationListener navigationListener;
    private ScreenMapEntry screenMapEntry;
    private boolean isVisible = false;

    /**
     * Filled by BasePresenter_MembersInjector, not by a constructor, so it stays null until
     * injection runs; it is package-private so that injector can assign it.
     */
    @Inject
    InternetConnectStateWatcher internetConnectStateWatcher;

    public void setModel(M model) {
        this.model = model;
    }

    private void attachLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    private void detachLifecycle(Lifecycle lifecycle) {
        lifecycle.removeObserver(this);
    }

    /**
     * The view is set before the observer is added, because addObserver replays the events the
     * owner has already passed, so onCreate and onResume can run inside this call.
     */
    public final void attachView(V view, Lifecycle lifecycle) {
        ArrisLog.Companion.d(TAG, "## attachView()");
        this.view = view;
        attachLifecycle(lifecycle);
    }

    /**
     * beforeDetach runs while the view is still set; clearing view last makes isViewAttached false
     * and turns the view-guarded methods into no-ops.
     */
    public final void detachView(Lifecycle lifecycle) {
        beforeDetach();
        detachLifecycle(lifecycle);
        view = null;
    }

    public boolean isViewAttached() {
        return (view != null);
    }

    public void setNavigationListener(BaseNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public ScreenMapEntry getScreenMapEntry() {
        return screenMapEntry;
    }

    public void setScreenMapEntry(ScreenMapEntry screenMapEntry) {
        this.screenMapEntry = screenMapEntry;
    }

    /**
     * Do any work to get rid of this object before detaching from the view. Called within the default detachView();
     */
    private void beforeDetach() {
        ArrisLog.Companion.d(TAG, "## beforeDetach()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        ArrisLog.Companion.d(TAG, "## onResume()");
        isVisible = true;

        //Register the Event Bus here; it is unregistered again in onPause.
        EventBus.getDefault().register(this);
    }

    /**
     * No null check on model, so setModel must have been called before the lifecycle reaches or
     * replays ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        ArrisLog.Companion.d(TAG, "## onCreate()");

        //When Presenter's onCreate method is called, LiveData observers are ready to subscribe to.
        model.onReadyToSubscribeLiveData();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        ArrisLog.Companion.d(TAG, "## onStop()");
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        ArrisLog.Companion.d(TAG, "## onDestroy()");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pause, stop and destroy each unregister from EventBus, so connectivity events arrive only
     * while the screen is resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        ArrisLog.Companion.d(TAG, "## onPause()");
        isVisible = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clearing the listener makes onForcedLogout and logoutSuccess do nothing; the view itself is
     * released by detachView.
     */
    public void onPresenterDestroy() {
        ArrisLog.Companion.d(TAG, "## onPresenterDestroy()");
        navigationListener = null;
    }

    /**
     * Observes only when liveData and the view's lifecycle owner are non-null, so the observer is
     * removed automatically when that owner is destroyed.
     */
    public <T> void subscribe(LiveData<T> liveData, Observer<T> observer) {
        if (liveData != null && view.lifecycleOwner() != null)
            liveData.observe(view.lifecycleOwner(), observer);
    }

    /**
     * The liveData argument only decides whether to subscribe; the observer goes on
     * mediatorLiveData under the view's lifecycle owner, and this method does not add liveData as
     * a source of the mediator.
     */
    public <T> void subscribeMediator(MediatorLiveData<T> mediatorLiveData, LiveData<T> liveData, Observer<T> observer) {
        if (liveData != null) {
            mediatorLiveData.observe(view.lifecycleOwner(), observer);
        }
    }

    /**
     * Hides the progress indicator after a network error.
     *
     * @param message error message text
     */
    public void onNetworkError(String message) {
        if (view != null) {
            view.showProgress(false);
        }
    }

    /**
     * Hides the progress indicator, handles validation errors and logs out when the session has expired.
     *
     * @param apiError error returned by the API
     */
    public void onApiError(ApiError apiError) {
        if (view != null) {
            view.showProgress(false);
        }
        // Validation errors take precedence, so a response that has validation errors and an
        // expired session does not log out; apiError and its error list must be non-null.
        if (!apiError.getValidationErrors().isEmpty())
            handleValidationErrors(apiError.getValidationErrors());
        else if (apiError.isSessionExpired()) {
            model.logout();
        }
    }

    /**
     * Shows supplied error message to the user.
     *
     * @param errorMessage error message text
     */
    public void showError(String errorMessage) {
        if (view != null)
            view.showProgress(false);

        showErrorMessage(errorMessage);
    }

    /**
     * Shows supplied error message to the user.
     *
     * @param errorMessage error message text
     */
    public void showErrorMessage(String errorMessage) {
        if (view != null) {
            view.showProgress(false);
            view.showError(errorMessage);
        }
    }

    /**
     * The int overload passes the value straight to view.showError and, unlike the String path,
     * leaves the progress indicator as it is.
     */
    public void showError(int errorMessage) {
        if (view != null) {
            view.showError(errorMessage);
        }
    }

    /**
     * Ends the same way as logoutSuccess: the listener opens authentication, or nothing happens if
     * onPresenterDestroy already cleared it.
     */
    public void onForcedLogout() {
        Log.d("Testing:::Alex", "showAuth::BasePresenter");
        if (navigationListener != null) {
            navigationListener.showAuth();
        }
    }

    /**
     * Only shows progress and starts the model's logout; navigation happens in logoutSuccess, not
     * here.
     */
    public void logout() {
        if (view != null)
            view.showProgress(true);
        model.logout();
    }

    public void logoutSuccess() {
        Log.d("Testing:::Alex", "showAuth::BasePresenter");
        if (navigationListener != null) {
            navigationListener.showAuth();
        }
    }

    /**
     * Event Bus is being used here to track connectivity in the app.
     *
     * @param event internet connection state change
     */
    @Subscribe
    public void onEventMainThread(InternetConnectionStateChangedEvent event) {
        // Received only while registered; the static flag is true only for the exact string
        // "Internet Access", so any other state, including a different letter case, counts as
        // offline.
        NetworkUtil.isInternetConnected = "Internet Access".equals(event.getInternetConnectionState().getFriendlyString());
    }



    /**
     * The token is stored on its own under key_auth_token and the whole response under
     * key_signin_response; both are overwritten on each call.
     */
    public void saveAuthTokens(SignInResponse response) {
        Hawk.put("key_auth_token", response.tokenId);
        Hawk.put("key_signin_response",response);
    }
    /**
     * These keys differ from KEY_LCA_EMAIL_ID and KEY_LCA_PASSWORD, which login and wanStatus
     * read.
     */
    public void cacheAuthCredential(String email, String password) {
        Hawk.put("KEY_EMAIL_ID", email);
        Hawk.put("KEY_GENERATED_PASSWORD", password);
    }

    public void updateLCAToken(String lcaToken) {
        Hawk.put("KEY_token", lcaToken);
    }

    public void login() {
        // Reads the LCA keys, and updateLCAEmail writes the email key; wanStatusSuccess also calls
        // this to log in again after a SessionTimeout.
        model.performLCALogin(Hawk.get("KEY_LCA_EMAIL_ID"),Hawk.get("KEY_LCA_PASSWORD"));
    }

    public abstract void showLoginResponse(Object any, String message);
    public abstract void showLoginErrorResponse(String message);

    private void handleValidationErrors(ArrayList<ValidationError> validationErrors) {
    }

    //Stores the last requested characteristic or url
    public void lastRequest(String name) {
        Hawk.put(Const.KEY_LAST_Character_or_url, name);
    }

    //Marks the given BLE screen as in progress
    public void lastBLEScreen(String name) {
        // The screen name itself is the key; clearHawkScreens deletes keys of this kind by name.
        Hawk.put(name, "inProgress");
    }

    ///On each state api, first time to write json obj
    public void addStateCalls(String source, OnboardingStateModel stateModel) {
        // Builds a new array only when source has no stored value: it then holds one object built
        // from stateModel. When a value already exists, it is parsed and written back unchanged,
        // so stateModel has no effect; updateStateCalls adds or changes entries. If the stored
        // value is not valid JSON, arr stays null and nothing is written.
        JSONArray arr = null;
        try {
            if (!Hawk.contains(source)) {
                arr = new JSONArray();
                JSONObject obj = new JSONObject();
                getJsonObject(stateModel, obj);
                arr.put(obj);
            } else {
                String cookie = Hawk.get(source);
                arr = new JSONArray(cookie);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != arr) {
            Hawk.put(source, arr.toString());
        }
    }

    ///On each state api, update json obj
    public void updateStateCalls(String source, OnboardingStateModel stateModel) {
        // An absent or empty value falls back to addStateCalls. Otherwise each entry whose
        // activity_from matches has its fields overwritten in place, and a screen with no entry is
        // appended. Example: stored [{A, result x}]; an update from A with result y gives [{A,
        // y}], and one from B gives [{A, x}, {B, ...}].
        String cookie = Hawk.get(source);
        if (TextUtils.isEmpty(cookie)) {
            addStateCalls(source, stateModel);
        } else {
            JSONArray arr = new JSONArray();
            try {
                JSONArray jsonArray = new JSONArray(cookie);
                boolean found = false;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    if (TextUtils.equals(obj.getString("activity_from"), stateModel.getActivityFrom())) {
                        getJsonObject(stateModel, obj);
                        found = true;
                    }
                    arr.put(obj);
                }
                // A screen that has no entry yet gets one at the end.
                if (!found) {
                    JSONObject obj = new JSONObject();
                    getJsonObject(stateModel, obj);
                    arr.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Written even after a JSONException, so a failure partway through stores only the
            // entries copied before it.
            Hawk.put(source, arr.toString());
        }
    }

    /**
     * Merges stateModel into the first entry with the same activity_from and returns that object
     * without storing it; returns null when no entry matches or parsing fails.
     */
    public JSONObject getStateStashedObj(String source, OnboardingStateModel stateModel) {
        String cookie = Hawk.get(source);
        JSONObject obj1;
        try {
            JSONArray jsonArray = new JSONArray(cookie);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (TextUtils.equals(obj.getString("activity_from"), stateModel.getActivityFrom())) {
                    getJsonObject(stateModel, obj);
                    obj1 = obj;
                    return obj1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first entry whose result is neither empty nor "state_success"; e.g. for [{result
     * "state_success"}, {result "timeout"}] it returns the second. Returns null when all entries
     * succeeded, when nothing is stored, or when an entry has no result, because getString throws
     * and the exception is caught.
     */
    public JSONObject getErrorState(String source) {
        String cookie = Hawk.get(source);
        if (TextUtils.isEmpty(cookie)) {
            return null;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(cookie);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String state = obj.getString("result");
                    if (TextUtils.isEmpty(state) || TextUtils.equals(state, "state_success")) {
                        continue;
                    }
                    return obj;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Writes result, activity_from, method_name and mode_to (from getMoveTo) into obj on each
     * call, replacing earlier values; no_of_tries is not written.
     */
    private void getJsonObject(OnboardingStateModel stateModel, JSONObject obj) throws JSONException {
        if (!TextUtils.isEmpty("result")) {
            obj.put("result", stateModel.getResult());
        }
        if (!TextUtils.isEmpty("activity_from")) {
            obj.put("activity_from", stateModel.getActivityFrom());
        }
        if (!TextUtils.isEmpty("method_name")) {
            obj.put("method_name", stateModel.getMethodName());
        }
        if (!TextUtils.isEmpty("no_of_tries")) {
            // the number of tries is not stored
        }
        if (!TextUtils.isEmpty("mode_to")) {
            obj.put("mode_to", stateModel.getMoveTo());
        }
    }

    /**
     * Only activity_from and result are set on the model, so the merge also writes whatever its
     * other getters return for method_name and mode_to.
     */
    public void updateResultMessage(String source, String from, String message) {
        OnboardingStateModel stateModel = new OnboardingStateModel();
        stateModel.setActivityFrom(from);
        stateModel.setResult(message);
        updateStateCalls(source, stateModel);
    }

    /**
     * Both boba keys get the same bobaKey; e.g. ("k1", "Scan") gives boba_service_key and
     * boba_char_key both "k1" and default_activity_from "Scan". The three-argument overload
     * delegates to ArrisUtils instead.
     */
    public String defaultErrorHolder(String bobaKey, String from) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("boba_service_key", bobaKey);
            obj.put("boba_char_key", bobaKey);
            obj.put("default_activity_from", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public String defaultErrorHolder(String bobaKey, String serviceCall, String from) {
        return ArrisUtils.INSTANCE.defaultErrorHolder(bobaKey, serviceCall, from);
    }

    public void updateLCAEmail(String emailId) {
        Hawk.put("KEY_LCA_EMAIL_ID", emailId);
    }

    /**
     * Deletes these six screen keys, skipping any that are absent; all other keys are kept.
     */
    public void clearHawkScreens() {
        if (Hawk.contains("RegisteringDeviceFragment")) {
            Hawk.delete("RegisteringDeviceFragment");
        }
        if (Hawk.contains("PlacementListFragment")) {
            Hawk.delete("PlacementListFragment");
        }
        if (Hawk.contains("CheckExtenderInNetworkFragment")) {
            Hawk.delete("CheckExtenderInNetworkFragment");
        }
        if (Hawk.contains("CreateWifiFragment")) {
            Hawk.delete("CreateWifiFragment");
        }
        if (Hawk.contains("RegistringWifiFragment")) {
            Hawk.delete("RegistringWifiFragment");
        }
        if (Hawk.contains("AllDoneBoardedFragment")) {
            Hawk.delete("AllDoneBoardedFragment");
        }
    }

    public KeyPairResponse handleLCAError(LoginResponse response) {
        KeyPairResponse keyPairResponse = new KeyPairResponse();

        if (response == null || response.getStatus() == null) {
            // Handle null response or null status
            return keyPairResponse;
        }

        // Only LOGIN_SUCCESS or LOGIN_OK sets service and characteristic to "0"; every other
        // status, listed or not, returns the empty KeyPairResponse.
        if (response.getStatus().equals(RouterConnectStatus.LOGIN_SUCCESS.getValue()) || response.getStatus().equals(RouterConnectStatus.LOGIN_OK.getValue())) {
            keyPairResponse.setCharacterstic("0");
            keyPairResponse.setService("0");
        } else if (response.getStatus().equals(RouterConnectStatus.IN_VALID_CREDENTIAL.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.IS_ALREADY_LOGIN.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.MAX_USER_LIMIT_REACHED.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.MAX_LOGIN_ATTEMPT_REACHED.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.MAX_LOCKOUT_ATTEMPT.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.IS_IN_CAPTIVE_MODE.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.LOGIN_NOT_APPLICABLE.getValue())) {
        }
        return keyPairResponse;
    }

    public KeyPairResponse handleResponseCode(RouterConnectStatus routerConnectStatus) {
        KeyPairResponse keyPairResponse = new KeyPairResponse();

        // Unlike handleLCAError, only LOGIN_SUCCESS produces "0"/"0"; routerConnectStatus must be
        // non-null.
        if (routerConnectStatus.getValue().equals(RouterConnectStatus.LOGIN_SUCCESS.getValue())) {
            keyPairResponse.setService("0");
            keyPairResponse.setCharacterstic("0");
        } else if (routerConnectStatus.getValue().equals(RouterConnectStatus.IS_ALREADY_LOGIN.getValue())) {
        } else if (routerConnectStatus.getValue().equals(RouterConnectStatus.IN_VALID_CREDENTIAL.getValue())) {
        } else if (routerConnectStatus.getValue().equals(RouterConnectStatus.INTERNET_SERVER_ERROR.getValue())) {
        }
        return keyPairResponse;
    }

    public void saveDeviceCapabilities(DBHelper dbHelper, DeviceCapabilities deviceCapabilities) {
        if (null != dbHelper && deviceCapabilities != null) {
            // Does nothing if either argument is null; otherwise it clears the stored capability
            // rows through dbHelper before copying each field into a new row.
            dbHelper.deleteAllObjectsInParticularEmail(DeviceCapabilitiesDB.class);
            DeviceCapabilitiesDB capabilitiesDB = new DeviceCapabilitiesDB();
            capabilitiesDB.setBandSteering(deviceCapabilities.getBandSteering());
            capabilitiesDB.setBhSpeedTest(deviceCapabilities.getBhSpeedTest());
            capabilitiesDB.setCaptcha(deviceCapabilities.getCaptcha());
            capabilitiesDB.setCloudAccount(deviceCapabilities.getCloudAccount());
            capabilitiesDB.setDevicePrioirity(deviceCapabilities.getDevicePrioirity());
            capabilitiesDB.setDhcpWANip(deviceCapabilities.getDhcpWANip());
            capabilitiesDB.setDmkVersion(deviceCapabilities.getDmkVersion());
            capabilitiesDB.setFwVersion(deviceCapabilities.getFwVersion());
            capabilitiesDB.setGuestWiFi(deviceCapabilities.getGuestWiFi());
            capabilitiesDB.setHncStatus(deviceCapabilities.getHncStatus());
            capabilitiesDB.setLcaType(deviceCapabilities.getLcaType());
            capabilitiesDB.setLcaVersion(deviceCapabilities.getLcaVersion());
            capabilitiesDB.setLedControl(deviceCapabilities.getLedControl());
            capabilitiesDB.setModel(deviceCapabilities.getModel());
            capabilitiesDB.setMsoConfigFile(deviceCapabilities.getMsoConfigFile());
            capabilitiesDB.setOnBoardingMode(deviceCapabilities.getOnBoardingMode());
            capabilitiesDB.setParentalControl(deviceCapabilities.getParentalControl());
            capabilitiesDB.setParentalControlNative(deviceCapabilities.getParentalControlNative());
            capabilitiesDB.setPrimaryWiFi(deviceCapabilities.getPrimaryWiFi());
            capabilitiesDB.setShiStatus(deviceCapabilities.getShiStatus());
            capabilitiesDB.setSpotMeter(deviceCapabilities.getSpotMeter());
            capabilitiesDB.setStaticWANip(deviceCapabilities.getStaticWANip());
            capabilitiesDB.setUspAgent(deviceCapabilities.getUspAgent());
            capabilitiesDB.setWanSpeedTest(deviceCapabilities.getWanSpeedTest());
            capabilitiesDB.setWebGUIEnableSupport(deviceCapabilities.getWebGUIEnableSupport());
            capabilitiesDB.setWifiSpeedTest(deviceCapabilities.getWifiSpeedTest());
            // getDeviceCapabilities looks the row up by this email, so a later change to
            // KEY_LCA_EMAIL_ID will not find it.
            capabilitiesDB.setEmailId(Hawk.get("KEY_LCA_EMAIL_ID"));
            // A failed write is only logged, and the rows deleted above stay deleted.
            try {
                dbHelper.createOrUpdate(capabilitiesDB, DeviceCapabilitiesDB.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public DeviceCapabilitiesDB getDeviceCapabilities(DBHelper dbHelper) {
        // Needs a non-null dbHelper; matches the email_id column against the current
        // KEY_LCA_EMAIL_ID.
        return dbHelper.querySingleData(DeviceCapabilitiesDB.class, "email_id", (String) Hawk.get("KEY_LCA_EMAIL_ID"));
    }

    public KeyPairResponse handleSplashLCAError(LoginResponse response) {
        KeyPairResponse keyPairResponse = new KeyPairResponse();

        if (response == null || response.getStatus() == null) {
            // Handle null response or null status
            return keyPairResponse;
        }

        // Same mapping as handleLCAError: only LOGIN_SUCCESS or LOGIN_OK sets both fields to "0".
        if (response.getStatus().equals(RouterConnectStatus.LOGIN_SUCCESS.getValue()) || response.getStatus().equals(RouterConnectStatus.LOGIN_OK.getValue())) {
            keyPairResponse.setCharacterstic("0");
            keyPairResponse.setService("0");
        } else if (response.getStatus().equals(RouterConnectStatus.IN_VALID_CREDENTIAL.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.IS_ALREADY_LOGIN.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.MAX_USER_LIMIT_REACHED.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.MAX_LOGIN_ATTEMPT_REACHED.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.MAX_LOCKOUT_ATTEMPT.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.IS_IN_CAPTIVE_MODE.getValue())) {
        } else if (response.getStatus().equals(RouterConnectStatus.LOGIN_NOT_APPLICABLE.getValue())) {
        }
        return keyPairResponse;
    }

    public void wanStatus() {
        if (null != model) {
            // Skipped when no model is set or either LCA credential is missing, so no request is
            // sent until both keys are stored.
            if (Hawk.contains("KEY_LCA_EMAIL_ID") && Hawk.contains("KEY_LCA_PASSWORD")) {
                model.getWanStatus(Hawk.get("KEY_LCA_EMAIL_ID"), Hawk.get("KEY_LCA_PASSWORD"), UserDetailsUtils.INSTANCE.retrieveToken());
            }
        }
    }

    public void wanStatusSuccess(DeviceStatusResponseModel model) {
        // model here is the response parameter, which hides the presenter's model field; a
        // "SessionTimeout" status, in any letter case, triggers login() instead of a view update.
        if (null != model.getStatus() && model.getStatus().equalsIgnoreCase("SessionTimeout")) {
            login();
        } else {
            if (null != model.getDeviceStatus()) {
                String wanStatus = model.getDeviceStatus().getWanStatus();
                // Passes true when the WAN status is "Down", ignoring case. Skipped when no view
                // is attached; requires a non-null WAN status.
                if (view != null)
                    view.updateWanStatus(wanStatus.equalsIgnoreCase("Down"));
            }
        }

    }

    public void wanStatusError(String message) {
        // Only a message naming a certificate path validation failure asks the view to update its
        // URL; null and other messages are ignored.
        if (message != null && message.contains("java.security.cert.CertPathValidatorException")) {
            if(view!=null){
                view.updateURL();
            }
        }
    }
}
