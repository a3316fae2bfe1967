/*
 * Stand-in for the face-recognition vendor's capture screen (com.facefr), which is not rebuilt
 * here and that no registry serves. There is no camera capture: the captured photo is a picture
 * file the user picks (选择照片). Its bytes, in Base64, go to CollectInfoInstance with a success;
 * the screen leaves the marker that the app's face screens read on their return
 * ("AuthActivityFacefr" in the app's MERCHANT_CITY preferences), answers RESULT_OK and closes.
 * 取消 closes it with no result. The screen is built in code.
 * Started with flag "1" (the phone change, after its code is checked), it sends the check to the
 * app's server as the change's last step (updateUserPhoneHandler with the numbers and faceStr, empty
 * after 取消) and goes on as the vendor's screen did: to the change's success screen when the server
 * takes the new number, else to its failure screen (with the numbers, the attempt count it was
 * given and the server's desc as msg).
 */
package com.facefr.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.apicomm.BaseSubscriber;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;

import com.facefr.server.in.CollectInfoInstance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureActivityFacefr extends Activity {
    private static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CollectInfoInstance.getInstance().setResult(false, null);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("人脸采集");
        title.setTextSize(20);
        TextView hint = new TextView(this);
        hint.setText("请选择一张本人正脸照片");
        hint.setPadding(0, pad, 0, pad);
        Button pick = new Button(this);
        pick.setText("选择照片");
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                goOn("");
            }
        });
        root.addView(title);
        root.addView(hint);
        root.addView(pick);
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            byte[] photo = read(data.getData());
            CollectInfoInstance.getInstance().setResult(true, Base64.encodeToString(photo, Base64.NO_WRAP));
        } catch (IOException e) {
            Toast.makeText(this, "无法读取照片", Toast.LENGTH_SHORT).show();
            return;
        }
        onCaptured();
        setResult(RESULT_OK);
        goOn(CollectInfoInstance.getInstance().getStrPhotoBase64());
    }

    /**
     * With flag "1", sends the face (empty: failed) for the phone change and starts its success or
     * failure screen with this screen's extras; then closes.
     */
    private void goOn(String face) {
        if (!"1".equals(getIntent().getStringExtra("flag"))) {
            finish();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("accountNo", SfbApplication.mUser.getAccountNo());
            params.put("newPhoneNum", getIntent().getStringExtra("newPhoneNum"));
            params.put("oldPhoneNum", getIntent().getStringExtra("oldPhoneNum"));
            params.put("faceStr", face);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Api.request(params, "updateUserPhoneHandler", new BaseSubscriber<JSONObject>(false) {
            @Override
            public void onSuccess(JSONObject answer) {
                boolean changed = "0000".equals(answer.optString("code"));
                Intent next = new Intent(getIntent()).putExtra("msg", answer.optString("desc"));
                next.setClassName(PictureActivityFacefr.this, "cn.com.selledex.shoufubao.activity.modifyphone."
                        + (changed ? "ModifyPhoneSuccessActivity" : "ModifyPhoneFailActivity"));
                startActivity(next);
                finish();
            }

            @Override
            public void onToReLogin(String msg) {
                finish();
            }
        });
    }

    /** Leaves the marker the app's face screens look for when they come back. */
    protected void onCaptured() {
        getSharedPreferences(SharedPreferenceManger.SPName.MERCHANT_CITY.getSpName(), Context.MODE_PRIVATE)
                .edit().putString("AuthActivityFacefr", "AuthActivityFacefr").commit();
    }

    private byte[] read(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
