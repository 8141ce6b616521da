package com.android.dmkmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.dmkmodule.enums.AccessType;
import com.android.dmkmodule.enums.DeviceType;
import com.android.dmkmodule.models.request.UserDetail;
import com.android.dmkmodule.models.response.FrontHaulWiFiResponseModel;
import com.android.dmkmodule.models.response.LoginResponse;
import com.android.dmkmodule.models.response.ResponseHolder;
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel;
import com.android.dmkmodule.responses.DMKErrorResponse;
import com.android.dmkmodule.responses.DMKResponseCompletion;
import com.android.dmkmodule.responses.DMKResponseHolder;
import com.android.dmkmodule.responses.DMKSuccessResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DMKBaseLayer set up as TelcoApplication.updateDMK does, against the router stand-in over TLS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DMKBaseLayerTest {
    private static RouterStub router;

    @BeforeClass
    public static void startRouter() throws Exception {
        router = RouterStub.start();
    }

    @AfterClass
    public static void stopRouter() throws Exception {
        router.close();
    }

    @Before
    public void setUpLikeUpdateDMK() {
        DMKBaseLayer.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        DMKBaseLayer.INSTANCE.setConnectionMode(AccessType.LAN_LCA, "https://" + RouterStub.HOST + ":50012");
        DMKBaseLayer.INSTANCE.setDeviceType(DeviceType.NVG);
        DMKBaseLayer.INSTANCE.setRetroClient(true, true, false);
    }

    private static UserDetail admin(String password) {
        UserDetail user = new UserDetail();
        user.setUserName("admin");
        user.setPassword(password);
        return user;
    }

    private static DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> into(
            AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> holder) {
        return new DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
            @Override
            public void onCompletion(DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> response) {
                holder.set(response);
            }
        };
    }

    private static Object body(AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> holder)
            throws InterruptedException {
        DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> result = RouterStub.await(holder);
        assertNotNull("no reply", result);
        assertNull(result.errorData == null ? null : result.errorData.description, result.errorData);
        return result.responseData.respModel;
    }

    private static String login(String password) throws InterruptedException {
        AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> reply = new AtomicReference<>();
        DMKBaseLayer.INSTANCE.login(admin(password), into(reply));
        LoginResponse login = (LoginResponse) body(reply);
        return login.getStatus() + "|" + login.getMToken();
    }

    @Test
    public void logsInThenReadsWithTheSessionCookie() throws Exception {
        String[] login = login(RouterStub.ADMIN_PASSWORD).split("\\|");
        assertEquals("OK", login[0]);
        String token = login[1];

        AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> info = new AtomicReference<>();
        DMKBaseLayer.INSTANCE.getDeviceInfonoip(null, admin(RouterStub.ADMIN_PASSWORD), token, into(info));
        DeviceInfoBaseModel device = (DeviceInfoBaseModel) ((ResponseHolder<?>) body(info)).getData();
        assertNotNull(device.getDeviceInfo().getModelName());

        // WIFI_*_ALL is served only within a session: the cookie must have been sent.
        AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> wifi = new AtomicReference<>();
        DMKBaseLayer.INSTANCE.getFrontHaulWiFiAll(admin(RouterStub.ADMIN_PASSWORD), token, into(wifi));
        FrontHaulWiFiResponseModel bands = (FrontHaulWiFiResponseModel) ((ResponseHolder<?>) body(wifi)).getData();
        assertEquals("OK", bands.getStatus());
        assertNotNull(bands.getWifi24G().get(0).getSsidName());

        AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> noCookie = new AtomicReference<>();
        DMKBaseLayer.INSTANCE.getFrontHaulWiFiAll(admin(RouterStub.ADMIN_PASSWORD), "", into(noCookie));
        assertEquals("SessionTimeout",
                ((FrontHaulWiFiResponseModel) ((ResponseHolder<?>) body(noCookie)).getData()).getStatus());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertEquals("IncorrectCredentail", login("not-the-password").split("\\|")[0]);
    }
}
