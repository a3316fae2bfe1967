package cn.com.selledex.shoufubao.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Base of the screens shown in landscape, such as the hand-written signature; its answers come
 * in onSuccess.
 */
public class BaseLandActivity extends AbstractBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }
}
