package com.android.dmkmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import com.android.dmkmodule.enums.AccessType;
import com.android.dmkmodule.enums.DeviceType;
import com.android.dmkmodule.models.request.UserDetail;
import com.android.dmkmodule.models.response.LoginResponse;
import com.android.dmkmodule.models.response.NetWorkMapAllResponse;
import com.android.dmkmodule.models.response.NetworkResponse;
import com.android.dmkmodule.models.response.RouterClassModel;
import com.android.dmkmodule.responses.DMKErrorResponse;
import com.android.dmkmodule.responses.DMKResponseCompletion;
import com.android.dmkmodule.responses.DMKResponseHolder;
import com.android.dmkmodule.responses.DMKSuccessResponse;
import com.android.dmkmodule.utils.DMKUtils;
import com.android.dmkmodule.utils.wobaNetworkUtils.ValidatorClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the DMK layer applies: login parameters, the network-map tree, the base-URL check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DMKRulesTest {

    @After
    public void backToNvg() {
        DMKBaseLayer.INSTANCE.setDeviceType(DeviceType.NVG);
    }

    private static Map<String, String> fields(String param) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : param.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return fields;
    }

    @Test
    public void loginParameterEncodesTheCredentialsAndTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        DMKBaseLayer.INSTANCE.setDeviceType(DeviceType.NVG);

        Map<String, String> nvg = fields(DMKUtils.INSTANCE.getLcaLoginParam("admin", "p@ss w:rd&x", app, false));
        String credential = new String(Base64.decode(nvg.get("arg"), Base64.DEFAULT));
        assertEquals("admin:" + Uri.encode("p@ss w:rd&x"), credential);
        assertEquals("admin:p%40ss%20w%3Ard%26x", credential);
        assertEquals("08292", nvg.get("_n"));
        assertEquals("abcxyz123_a1b2", nvg.get("_uuid"));
        assertEquals("json", nvg.get("_content"));

        String change = new String(Base64.decode(
                fields(DMKUtils.INSTANCE.getLcaLoginParam("admin", "pw", app, true)).get("arg"), Base64.DEFAULT));
        assertEquals("1:admin:pw", change);

        // Long enough that a wrapping encoder would break the line.
        String longPassword = "abcdefghij0123456789abcdefghij0123456789abcdefghij0123456789";
        String arg = fields(DMKUtils.INSTANCE.getLcaLoginParam("admin", longPassword, app, false)).get("arg");
        assertFalse(arg, arg.contains("\n"));
        assertEquals("admin:" + longPassword, new String(Base64.decode(arg, Base64.NO_WRAP)));

        DMKBaseLayer.INSTANCE.setDeviceType(DeviceType.TOUCHSTONE);
        assertFalse(fields(DMKUtils.INSTANCE.getLcaLoginParam("admin", "pw", app, false)).containsKey("_content"));
    }

    @Test
    public void onlyAValidBaseUrlBuildsTheService() {
        assertTrue(ValidatorClass.urlValidator("https://" + RouterStub.HOST + ":50012"));
        assertTrue(ValidatorClass.urlValidator("http://192.168.1.254:50011"));
        assertFalse(ValidatorClass.urlValidator(""));
        assertFalse(ValidatorClass.urlValidator("192.168.1.254:50011"));
        assertFalse(ValidatorClass.urlValidator("https://"));
    }

    private static DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> networkMap(String token)
            throws InterruptedException {
        AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> reply = new AtomicReference<>();
        UserDetail user = new UserDetail();
        user.setUserName("admin");
        user.setPassword(RouterStub.ADMIN_PASSWORD);
        DMKBaseLayer.INSTANCE.getNetworkMap(user, token,
                new DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                    @Override
                    public void onCompletion(DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> response) {
                        reply.set(response);
                    }
                });
        return RouterStub.await(reply);
    }

    @Test
    public void networkMapBecomesRoutersWithTheirClientsOrASessionTimeout() throws Exception {
        try (RouterStub ignored = RouterStub.start()) {
            DMKBaseLayer.INSTANCE.initialize(RuntimeEnvironment.getApplication());
            DMKBaseLayer.INSTANCE.setConnectionMode(AccessType.LAN_LCA, "http://" + RouterStub.HOST + ":50011");
            DMKBaseLayer.INSTANCE.setDeviceType(DeviceType.NVG);
            DMKBaseLayer.INSTANCE.setRetroClient(true, false, false);

            Object timedOut = networkMap("").responseData.respModel;
            assertEquals("SessionTimeout", ((NetworkResponse) timedOut).getStatus());

            AtomicReference<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>> login = new AtomicReference<>();
            UserDetail user = new UserDetail();
            user.setUserName("admin");
            user.setPassword(RouterStub.ADMIN_PASSWORD);
            DMKBaseLayer.INSTANCE.login(user,
                    new DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                        @Override
                        public void onCompletion(DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse> response) {
                            login.set(response);
                        }
                    });
            String token = ((LoginResponse) RouterStub.await(login).responseData.respModel).getMToken();

            NetWorkMapAllResponse map = (NetWorkMapAllResponse) networkMap(token).responseData.respModel;
            List<RouterClassModel> routers = map.getRouterClassList();
            assertEquals(3, routers.size());
            int clients = 0;
            for (RouterClassModel router : routers) {
                clients += router.getClientDeviceModel().size();
            }
            assertEquals(8, clients);
        }
    }
}
