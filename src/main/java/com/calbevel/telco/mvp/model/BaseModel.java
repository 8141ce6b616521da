/*
 * Android ViewModel base that pairs with a presenter of type P and sends auth status changes,
 * errors and results of DMK login and device-status calls back to that presenter. setPresenter
 * links model and presenter both ways, and onCleared destroys the presenter and drops the
 * reference. performLCALogin and getWanStatus send requests through DMKBaseLayer and handle the
 * results in completion callbacks. Those callbacks read the presenter field only when they run, so
 * a result that arrives after onCleared reaches no presenter. getWanStatus also starts a new login
 * when the device reports SessionTimeout.
 */
package com.calbevel.telco.mvp.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.android.dmkmodule.DMKBaseLayer;
import com.android.dmkmodule.models.response.DeviceStatusResponseModel;
import com.android.dmkmodule.models.response.LoginResponse;
import com.android.dmkmodule.models.response.ResponseHolder;
import com.android.dmkmodule.responses.DMKErrorResponse;
import com.android.dmkmodule.responses.DMKResponseCompletion;
import com.android.dmkmodule.responses.DMKResponseHolder;
import com.android.dmkmodule.responses.DMKSuccessResponse;
import com.calbevel.telco.mvp.presenter.BasePresenter;
import com.calbevel.telco.network.error.ApiThrowable;
import com.calbevel.telco.repo.OperationStatuses;
import com.calbevel.telco.utils.ArrisLog;
import com.calbevel.telco.utils.ArrisUtils;
import com.calbevel.telco.utils.LoggerUtil;
import com.calbevel.telco.utils.UserDetailsUtils;

public class BaseModel<P extends BasePresenter> extends ViewModel {

    /**
     * Takes the runtime subclass's simple name, so log lines show the concrete model rather than
     * BaseModel.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set by setPresenter and nulled in onCleared; the DMK callbacks check it for null before each
     * call.
     */
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Links both directions by calling presenter.setModel(this); presenter must be non-null, since
     * its class name is read for the log first.
     */
    public void setPresenter(P presenter) {
        ArrisLog.Companion.d(TAG, "setPresenter: " + presenter.getClass().getSimpleName());
        this.presenter = presenter;
        presenter.setModel(this);
    }


    /**
     * Tells the presenter it is destroyed, then nulls the field so that later DMK callbacks skip
     * their presenter calls.
     */
    @Override
    protected void onCleared() {
        ArrisLog.Companion.d(TAG, "onCleared()");
        super.onCleared();
        presenter.onPresenterDestroy();
        presenter = null;
    }

    /**
     * Ignores null; LOGGED_OUT calls logoutSuccess, FORCED_LOGOUT calls onForcedLogout and then
     * unsubscribeEvents, and other statuses do nothing; getPresenter() is not null-checked, so a
     * presenter must be attached when this fires.
     */
    private Observer<OperationStatuses.Auth> baseObserver = auth -> {
        if (auth == null)
            return;

        switch (auth.getStatus()) {
            case LOGGED_OUT:
                getPresenter().logoutSuccess();
                break;
            case FORCED_LOGOUT:
                getPresenter().onForcedLogout();
                unsubscribeEvents();
                break;
            default:
                break;
        }
    };

    <T> void subscribe(LiveData<T> data, Observer<T> observer) {
        presenter.subscribe(data, observer);
    }

    private void unsubscribeEvents() {
    }

    <T> void unsubscribe(LiveData<T> data, Observer<T> observer) {
        if (data != null)
            data.removeObserver(observer);
    }

    /**
     * A null error is ignored; an IllegalStateException whose message is "closed" in any case
     * calls logout() and processing continues. Only errors that neither are nor wrap an
     * ApiThrowable reach onNetworkError, for example a RuntimeException with a null message is
     * reported as "Unknown error", while ApiThrowable errors get no presenter call here.
     */
    protected void onError(Throwable e) {
        if (null == e) {
            return;
        }

        if (e instanceof IllegalStateException && "closed".equalsIgnoreCase(e.getMessage())) {
            logout();
        }

        ApiThrowable throwable = null;

        if (e instanceof ApiThrowable)
            throwable = (ApiThrowable) e;
        else if (e.getCause() != null && e.getCause() instanceof ApiThrowable)
            throwable = (ApiThrowable) e.getCause();

        if (null != e && null == throwable) {
            String errorMsg = null != e.getMessage() ? e.getMessage() : "Unknown error";
            getPresenter().onNetworkError(errorMsg);
        }
    }

    public void logout() {

    }

    protected void subscribeEvents() {
    }

    public void onReadyToSubscribeLiveData() {
        ArrisLog.Companion.d(TAG, "onReadyToSubscribeLiveData");
    }

    /**
     * Returns null when no presenter is attached, for example after onCleared.
     */
    protected String getScreenAlias() {
        if (presenter != null)
            return presenter.getScreenMapEntry().getScreenId().getAlias();
        else return null;
    }

    /**
     * Sends a login request built from the credentials. The callback has three outcomes: response
     * data, error data (its description goes to showLoginErrorResponse), or neither
     * (showLoginErrorResponse("NULL")).
     */
    public void performLCALogin(String userName, String password) {

        LoggerUtil.INSTANCE.loggerRequest("performLCALogin","userName $userName password-$password");


        DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> completion = new DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
        @Override
        public void onCompletion(DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> dmkResponseHolder) {

            if (dmkResponseHolder.getResponseData() != null) {
                DMKSuccessResponse dmkSuccessResponse = (DMKSuccessResponse) dmkResponseHolder.getResponseData();
                LoginResponse loginResponse = (LoginResponse) dmkSuccessResponse.getRespModel();

                // The status is compared ignoring case, and the same literal is passed on to the
                // presenter as the error.
                if (loginResponse.getStatus().equalsIgnoreCase("IncorrectCredentail")) {
                    LoggerUtil.INSTANCE.loggerResponse("performLCALogin",loginResponse.getStatus());
                    BasePresenter basePresenter = BaseModel.this.presenter;

                    if (null != basePresenter)
                        ((BasePresenter) basePresenter).showLoginErrorResponse("IncorrectCredentail");

                } else {

                    // The token is saved before the presenter gets showLoginResponse, and only
                    // when one came back.
                    if (loginResponse.getMToken() != null) {
                        UserDetailsUtils.INSTANCE.saveToken(loginResponse.getMToken());
                    }
                    String successLogMsg = "Status :- " + loginResponse.getStatus();

                    LoggerUtil.INSTANCE.loggerResponse("performLCALogin", successLogMsg);
                    BasePresenter basePresenter = BaseModel.this.presenter;

                    if (null != basePresenter)
                        ((BasePresenter) basePresenter).showLoginResponse(loginResponse, "GET");
                }
            } else if (dmkResponseHolder.getErrorData() != null) {

                LoggerUtil.INSTANCE.loggerErrorResponse("performLCALogin", ((DMKErrorResponse) dmkResponseHolder.getErrorData()).getDescription());
                BasePresenter basePresenter = BaseModel.this.presenter;

                if (null != basePresenter)
                    ((BasePresenter) basePresenter).showLoginErrorResponse(((DMKErrorResponse) dmkResponseHolder.getErrorData()).getDescription());
            } else {
                BasePresenter basePresenter = BaseModel.this.presenter;
                if (null != basePresenter)
                    ((BasePresenter) basePresenter).showLoginErrorResponse("NULL");
            }
        }};

        DMKBaseLayer.INSTANCE.login(UserDetailsUtils.INSTANCE.constructUserDetailRequest(userName, password), completion);


    }


    /**
     * Queries device status with the given credentials and passes status through unchanged.
     * Results go to wanStatusSuccess or wanStatusError on the presenter.
     */
    public void getWanStatus(String userName, String password, String status) {
        LoggerUtil.INSTANCE.loggerRequest("getDeviceStatusAll","userName $userName password-$password");

        com.android.dmkmodule.responses.DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> completion = new DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
        @Override
        public void onCompletion(DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> dmkResponseHolder) {
            // The success path needs both response data and a response model, which is unwrapped
            // from a ResponseHolder into a DeviceStatusResponseModel.
            if (dmkResponseHolder.getResponseData() != null && ((DMKSuccessResponse) dmkResponseHolder.getResponseData()).getRespModel() != null) {

                DeviceStatusResponseModel deviceStatusResponse = (DeviceStatusResponseModel) ((ResponseHolder) ((DMKSuccessResponse) dmkResponseHolder.getResponseData()).getRespModel()).getResponse();
                // Success sets the WAN-status call flag and hands the whole response to the
                // presenter before it is logged.
                if (deviceStatusResponse != null   && deviceStatusResponse.getDeviceStatus()!=null) {
                    Log.d("getWanStatus", "getWanStatus" + deviceStatusResponse.getDeviceStatus().getWanStatus().toString());
                    ArrisUtils.INSTANCE.setWanStatusApiCall(true);
                    BasePresenter basePresenter = BaseModel.this.presenter;
                    if (null != basePresenter)
                        ((BasePresenter) basePresenter).wanStatusSuccess((deviceStatusResponse));
                    LoggerUtil.INSTANCE.loggerResponse("getDeviceStatusAll",deviceStatusResponse.getDeviceStatus().getWanStatus().toString());
                }
                else {
                    // On SessionTimeout a fresh login starts with the same credentials, but the
                    // presenter still gets wanStatusError("") and the WAN query is not repeated
                    // here.
                    if (deviceStatusResponse!=null&&deviceStatusResponse.getStatus().equalsIgnoreCase("SessionTimeout")) {
                        performLCALogin(userName,password);
                    }
                    LoggerUtil.INSTANCE.loggerResponse("getDeviceStatusAll","");
                    BasePresenter basePresenter = BaseModel.this.presenter;
                    if (null != basePresenter)
                        ((BasePresenter) basePresenter).wanStatusError("");
                }
            } else {
                // The error starts as an empty string and takes the description only when the
                // holder, its error data and the description are all non-null.
                String error = "";
                if (dmkResponseHolder != null && dmkResponseHolder.getErrorData() != null && ((DMKErrorResponse) dmkResponseHolder.getErrorData()).getDescription() != null) {
                    error = ((DMKErrorResponse) dmkResponseHolder.getErrorData()).getDescription();
                }
                ArrisUtils.INSTANCE.setWanStatusApiCall(true);

                if (error != null) {
                    LoggerUtil.INSTANCE.loggerErrorResponse("getDeviceStatusAll",error);
                    BasePresenter basePresenter = BaseModel.this.presenter;
                    if (null != basePresenter)
                        ((BasePresenter) basePresenter).wanStatusError(error);
                } else {
                    LoggerUtil.INSTANCE.loggerErrorResponse("getDeviceStatusAll","");
                    BasePresenter basePresenter = BaseModel.this.presenter;
                    if (null != basePresenter)
                        ((BasePresenter) basePresenter).wanStatusError("");
                }
            }
        }};
        DMKBaseLayer.INSTANCE.getDeviceStatus("", UserDetailsUtils.INSTANCE.constructUserDetailRequest(userName, password), status, completion);

    }


}
