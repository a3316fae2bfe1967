/*
 * Menu screen with four rows, each opening another screen when tapped. It sends no requests, so
 * onBack does nothing.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ActivateTerminalTongji.ActivateTerminalTongjiActivity;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentSearchActivity;
import cn.com.selledex.shoufubao.activity.AgentTongji.AgentTongjiActivity;
import cn.com.selledex.shoufubao.activity.TerminalStatistics.TerminalStatisticsActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 更多
 */
public class MoreActivity extends AbstractBaseActivity {
    @BindView(R.id.ll_dlstj)
    LinearLayout llDlstj;
    @BindView(R.id.ll_jhzdtj)
    LinearLayout llJhzdtj;
    @BindView(R.id.ll_zdtj)
    LinearLayout llZdtj;
    @BindView(R.id.ll_dlscx)
    LinearLayout llDlscx;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before binding so that the four bound rows exist.
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // The title is passed as a literal string rather than a string resource.
        initCustomActionBar(R.layout.include_header, "更多");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    /**
     * One handler serves all four rows, and the tapped view's id picks the screen to open. An id
     * outside these four does nothing.
     */
    @OnClick({R.id.ll_dlstj, R.id.ll_jhzdtj, R.id.ll_zdtj, R.id.ll_dlscx})
    public void click(View view) {
        switch (view.getId()) {


            case R.id.ll_dlstj:
                startActivity(AgentTongjiActivity.class);
                break;
            case R.id.ll_jhzdtj:
                startActivity(ActivateTerminalTongjiActivity.class);
                break;
            case R.id.ll_zdtj:
                startActivity(TerminalStatisticsActivity.class);
                break;
            case R.id.ll_dlscx:
                startActivity(AgentSearchActivity.class);
                break;
        }
    }
}
