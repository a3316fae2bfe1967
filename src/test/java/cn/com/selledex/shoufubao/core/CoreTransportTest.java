/*
 * Checks two ways that server answers reach the app. The first test signs in under role 03 and
 * calls deleteAuroraIosHandler with the user's id, after which the server no longer knows the
 * sign-in. It then opens the fourth tab, whose request meets the expired answer, and expects a
 * dialog and, after 确定, the sign-in screen. The second test runs the JSON response converter on
 * its own: a real answer from the server decodes, and an HTML page must throw IOException instead
 * of returning anything.
 */
package cn.com.selledex.shoufubao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.apicomm.BaseSubscriber;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.network.JsonConverterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Converter;

/**
 * The answers' way back to the screens: a sign-in that the server no longer knows ("0001") leads
 * from any screen back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTransportTest {

    static {
        App.server();
    }

    @Test
    public void expiredSignInLeadsBackToTheSignInScreen() throws Exception {
        App.signIn("03");
        TabHomeActivity home = App.start(new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class),
                TabHomeActivity.class);
        JSONObject params = new JSONObject().put("customerId", "" + SfbApplication.mUser.getId());
        // Both overrides are empty, so this call shows nothing by itself. Only the later tab
        // request is expected to report the expired sign-in.
        Api.request(params, "deleteAuroraIosHandler", new BaseSubscriber<JSONObject>(false) {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onToReLogin(String msg) {
            }
        });
        // Idling the main looper lets this answer be handled before the tab is clicked.
        App.idle();

        ((LinearLayout) home.findViewById(R.id.ll_bottom)).getChildAt(3).performClick();
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("登录已过期"));
        App.clickDialog("确定");

        Activity login = App.follow(home);
        assertTrue(login instanceof LoginActivity);
    }

    /** An answer that does not decode (a gateway's page) fails its call instead of repeating the last answer. */
    @Test
    public void undecodableAnswerFailsRatherThanRepeatingTheLastOne() throws Exception {
        // The converter for JSONObject is built with no annotations and no Retrofit instance, so
        // it is tested apart from any Retrofit call.
        Converter<ResponseBody, ?> converter = new JsonConverterFactory().responseBodyConverter(JSONObject.class, new Annotation[0], null);
        Request version = new Request.Builder().url(App.server() + "androidEntry.action?tag=versionUpdateHandler")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"clientType\":\"02\"}")).build();
        // A live request decodes first, which leaves the converter with an earlier answer it could
        // wrongly hand back for the broken body below.
        JSONObject answer = (JSONObject) converter.convert(new OkHttpClient().newCall(version).execute().body());
        assertEquals("3.6.0", answer.optJSONObject("resultBean").optString("clientVersion"));
        try {
            // Reaching fail means the HTML body decoded to something. The test passes only if
            // IOException is thrown.
            fail("answered " + converter.convert(ResponseBody.create(MediaType.parse("text/html"), "<html>504 Gateway Time-out</html>")));
        } catch (IOException expected) {
        }
    }
}
