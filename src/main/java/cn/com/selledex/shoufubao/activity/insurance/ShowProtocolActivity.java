/*
 * Opens a web screen built on MarketH5Activity and shows a title given by the caller in its
 * header.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.MarketH5Activity;

/**
 * Shows an agreement's web page under the agreement's name.
 */
public class ShowProtocolActivity extends MarketH5Activity {

    /**
     * Puts title and url into the intent as extras keyed 'title' and 'url'.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, ShowProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // The parent's setup runs first, so the title written next is the final text of tv_title.
        // A missing extra yields null, which TextView shows as empty.
        super.initViews();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
    }
}
