/*
 * Customer-service screen with two entries: one opens an in-app chat screen through the Unicorn
 * SDK, the other shows a confirm dialog that opens the phone dialer. A single dialog builder is
 * created in onCreate and reused by every showDialog2 call.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.CustomDialog;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 我的客服
 */
public class MyKefuActivity extends BaseActivity {

    public CustomDialog.Builder dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kefu);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "我的客服");

        setLeftPreShow(true);
        setIvRightShow(false);
        dialog = new CustomDialog.Builder(this);
    }

    public void click(View view) {
        // When AntiShake.check reports true for this view id, the tap is dropped as a repeat.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll1:
                String title = "在线客服";
                // The consult source and title are handed to the chat screen together with this
                // activity as its context.
                ConsultSource source = new ConsultSource("云商宝首页", "咨询客服", "custom information string");
                Unicorn.openServiceActivity(MyKefuActivity.this, title, source);
                break;
            case R.id.ll2:
                showDialog2("400 000 0000");
                break;
            default:
                break;
        }
    }

    /**
     * The message shows whatever text is passed in, but the dial button always uses its own fixed
     * tel URI, so the two have to be kept in step by hand.
     */
    public void showDialog2(String item) {
        dialog.setMessage(item).setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create(1).show();
    }
}
