/*
 * Shows the text a merchant must read, starts recording through the system video-capture intent,
 * and on a successful capture posts DEAL_VEDIO_TOBIND through mRxManager and closes. The intent
 * extra fills the text views in onCreate, the record button starts capture under RECORD_VIDEO, and
 * onActivityResult acts only on that code together with RESULT_OK.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo.TermPosAuthEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.contants.Contants;

import org.json.JSONObject;

/**
 * 视频认证: the merchant records a video reading the given text; once recorded, the terminal
 * binding that asked for it goes on (Contants.DEAL_VEDIO_TOBIND).
 */
public class VedioCheckActivity extends AbstractBaseActivity {

    /**
     * Request code that ties the capture result back to this screen; onActivityResult acts only
     * when this value comes back.
     */
    private static final int RECORD_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_check);
        initCustomActionBar(R.layout.include_header, "视频认证");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The extra is optional: when it is missing the cast yields null and the three text views
        // keep their layout text.
        TermPosAuthEntity.ResultBeanBean auth = (TermPosAuthEntity.ResultBeanBean) getIntent().getSerializableExtra("termPosAuthEntity");
        if (auth != null) {
            ((TextView) findViewById(R.id.tv_auth_name)).setText(auth.getAuthName());
            ((TextView) findViewById(R.id.tv_context1)).setText(auth.getContext1());
            ((TextView) findViewById(R.id.tv_context2)).setText(auth.getContext2());
        }
        findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app on the device handles ACTION_VIDEO_CAPTURE, this call throws
                // ActivityNotFoundException.
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), RECORD_VIDEO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed recording changes nothing, so the merchant stays on this screen
        // and may tap record again.
        if (requestCode == RECORD_VIDEO && resultCode == RESULT_OK) {
            mRxManager.post(Contants.DEAL_VEDIO_TOBIND, Contants.DEAL_VEDIO_TOBIND);
            finish();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }
}
