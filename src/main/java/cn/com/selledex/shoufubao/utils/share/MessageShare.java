/*
 * Opens the device's SMS composer with the given content prefilled, launched from the BaseActivity
 * that Share holds.
 */
package cn.com.selledex.shoufubao.utils.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.selledex.shoufubao.base.BaseActivity;

public class MessageShare extends Share implements MessageShareListener {

    public MessageShare(Context context) {
        super(context);
    }

    @Override
    public void share(String content) {
        // An smsto: URI with no recipient lets the user pick the number; the activity receives
        // request code 1002 in onActivityResult.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", content);
        ((BaseActivity) mContext).startActivityForResult(intent, 1002);
    }
}
