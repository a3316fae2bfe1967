package cn.com.selledex.shoufubao.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.apicomm.BaseSubscriber;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.LineView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.TestServer;

/** The account tests' shared steps: typing, tapping a dialog's button, server calls to set up. */
final class Calls {

    private Calls() {
    }

    /**
     * Forgets the taps of earlier tests: the app's clock starts anew with each test, so AntiShake
     * would take a tap of a view id that an earlier test tapped for a quick repeat.
     */
    static void forgetTaps() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(AntiShake.class, "LAST_CLICKS").clear();
    }

    /** Signs the account in and opens the home screen as the sign-in screen does. */
    static TabHomeActivity home(String accountNo, String password, String roleType) {
        App.signIn(accountNo, password, roleType);
        Intent intent = new Intent(SfbApplication.getAppContext(), TabHomeActivity.class).putExtra("isshowdialog", "1");
        return App.start(intent, TabHomeActivity.class);
    }

    /** Signs the role's seed account in and opens its home screen. */
    static TabHomeActivity home(String roleType) {
        String accountNo = "17".equals(roleType) ? App.MEMBER : "03".equals(roleType) ? App.AGENT : App.SALESMAN;
        return home(accountNo, App.PASSWORD, roleType);
    }

    /** Shows the home screen's bottom tab at the index. */
    static void tab(TabHomeActivity home, int index) {
        ((ViewGroup) home.findViewById(R.id.ll_bottom)).getChildAt(index).performClick();
        App.idle();
    }

    /** Shows the 我的 tab (the agent's fourth, the others' third), taps its row and returns the screen it opens. */
    static Activity mine(TabHomeActivity home, int row) {
        tab(home, "03".equals(SfbApplication.mUser.getRoleType()) ? 3 : 2);
        App.click(home, row);
        return App.follow(home);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view that shows the text in the dialog opened last, then handles the answers. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the view that shows the text under the root, then handles the answers. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown; dialog: " + App.dialogText());
        }
        view.performClick();
        App.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Grants the camera and storage, as the user would when asked. */
    static void grantCamera(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Taps the view with the id that opens the face capture, picks a photo in the capture's
     * stand-in and returns the intent that started the capture (closed by then).
     */
    static Intent captureFace(Activity from, int id) {
        grantCamera(from);
        App.click(from, id);
        Intent capture = shadowOf(from).peekNextStartedActivity();
        pickFace(App.follow(from));
        return capture;
    }

    /** Picks a photo in the face capture's stand-in. */
    static void pickFace(Activity face) {
        tap(face.getWindow().getDecorView(), "选择照片");
        Uri photo = Uri.parse("content://photos/face.jpg");
        shadowOf(face.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        App.idle();
    }

    /**
     * Types the card number on the member's card screen, picks the first province, bank and branch,
     * agrees to the protocol and commits by a touch.
     */
    static void bindCard(Activity bind, String cardNo) {
        type(bind, R.id.et_settleNo, cardNo);
        App.click(bind, R.id.tv_provinceId);
        tapInDialog("确定");
        App.click(bind, R.id.tv_bankBranch);
        tapInDialog("确定");
        App.click(bind, R.id.tv_bankBranchId);
        Intent branchIntent = shadowOf(bind).peekNextStartedActivity();
        Activity branches = App.follow(bind);
        ListView list = branches.findViewById(R.id.iv_load_more);
        list.performItemClick(list, 0, 0);
        shadowOf(bind).receiveResult(branchIntent, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        App.idle();
        ((CheckBox) bind.findViewById(R.id.checkProtocol)).setChecked(true);
        App.touch(bind, R.id.btn_commit);
    }

    /** Types the base info on its screen, picks the first city and saves it. */
    static void baseInfo(Activity info, String name, String idNo, String address, String mail) throws InterruptedException {
        ((LineView) info.findViewById(R.id.line_perfect_user_baseinfo_name)).setEditString(name);
        ((LineView) info.findViewById(R.id.line_perfect_user_baseinfo_number)).setEditString(idNo);
        ((LineView) info.findViewById(R.id.line_perfect_user_baseinfo_city)).getRightLayout().performClick();
        App.idle();
        tapInDialog("确定");
        ((LineView) info.findViewById(R.id.line_perfect_user_baseinfo_addr)).setEditString(address);
        ((LineView) info.findViewById(R.id.line_perfect_user_baseinfo_mail)).setEditString(mail);
        // The screen takes one tap per half second of its city row and button together.
        Thread.sleep(600);
        App.click(info, R.id.btn_confirm);
        tapInDialog("确定");
    }

    /** Picks the item that shows the text in the sheet opened last. */
    static void pickInSheet(String text) {
        View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        ListView list = (ListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        App.idle();
    }

    /**
     * The camera or album the activity started hands back a photo: the camera where it was asked
     * to write it, the album as the picked item.
     */
    static void photo(Activity activity) throws IOException {
        File jpeg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent asked = shadowOf(activity).getNextStartedActivity();
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            shadowOf(activity.getContentResolver()).registerInputStream(output, new FileInputStream(jpeg));
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        App.idle();
    }

    /** Sends the handler the params (key, value, ...) as the app does and returns the answer. */
    static JSONObject call(String tag, String... keyValues) {
        final AtomicReference<JSONObject> answer = new AtomicReference<>();
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Api.request(params, tag, new BaseSubscriber<JSONObject>(false) {
            @Override
            public void onSuccess(JSONObject data) {
                answer.set(data);
            }

            @Override
            public void onToReLogin(String msg) {
            }
        });
        App.idle();
        return answer.get();
    }

    /** A member account of its own for a test that changes it. */
    static void newMember(String phone, String password) {
        call("sendMSGHandler", "accountNo", phone);
        JSONObject answer = call("userRegisterHandler", "accountNo", phone, "pwd", password, "rePwd", password,
                "verifyCode", TestServer.smsCode(phone));
        if (!"0000".equals(answer.optString("code"))) {
            throw new AssertionError("registration of " + phone + " failed: " + answer);
        }
    }
}
