/*
 * Shows a three-row progress screen for completing a user's profile, with a header of step labels
 * above the rows. On every resume it asks for the user's info. When the reply tagged with
 * ReqName.QueryUserInfo reaches onBack, its "status" string decides which rows onLineView
 * highlights and enables, which rows offLineView greys and locks, and how far setStep advances the
 * header. Taps on the three rows are throttled and routed by view id to the basic-info, real-name
 * and debit-card screens. The step indicator drawables are created in initView, so setStep depends
 * on onCreate having run before any reply arrives.
 */
package cn.com.selledex.shoufubao.activity.PerfectUserInfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipBindDebitCardActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PerfectInfoActivity extends AbstractBaseActivity {
    @BindView(R.id.line_presect_inro_one)
    LineView linePresectInroOne;
    @BindView(R.id.line_presect_inro_two)
    LineView linePresectInroTwo;
    @BindView(R.id.line_presect_inro_three)
    LineView linePresectInroThree;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Last "status" string read in onBack; it is written there and nowhere else.
     */
    private String status;
    /**
     * Grey and blue step indicators, shared by every setStep call; both are null until initView
     * runs.
     */
    private Drawable icon_step_gray;
    private Drawable icon_step_blue;

    /**
     * Reacts only to the QueryUserInfo reply and ignores any other tag. A status outside the five
     * handled values leaves the screen as it was. A JSONException, for example a reply with no
     * "status", is printed and the UI is left unchanged.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (ReqName.QueryUserInfo.getName().equals(tag)) {
            try {
                RspUtils.getInstance(this).QueryUserInfo(resultBean);
                status = resultBean.getString("status");
                Logger.e(TAG_4, "当前完善信息状态：" + status);
                // Status "04": only the first row is active, rows two and three are grey and
                // locked, and the header is at step 1.
                if ("04".equals(status)) {
                    setStep(1);
                    onLineView(linePresectInroOne);
                    offLineView(true, true, linePresectInroTwo, linePresectInroThree);
                } else if ("01".equals(status)) {
                    onLineView(linePresectInroOne);
                    offLineView(true, true, linePresectInroTwo, linePresectInroThree);
                    linePresectInroTwo.getRightTextView().setText("未认证");
                    linePresectInroTwo.getRightTextView().setVisibility(View.VISIBLE);
                    setStep(1);
                } else if ("03".equals(status)) {
                    onLineView(linePresectInroTwo);
                    offLineView(false, false, linePresectInroOne,linePresectInroTwo);
                    offLineView(true, true, linePresectInroThree);
                    linePresectInroTwo.getRightTextView().setText("认证中");
                    linePresectInroTwo.getRightTextView().setVisibility(View.VISIBLE);
                    setStep(2);
                } else if ("05".equals(status)) {
                    onLineView(linePresectInroThree);
                    offLineView(true, false, linePresectInroOne, linePresectInroTwo);
                    linePresectInroTwo.getRightTextView().setText("已认证");
                    linePresectInroTwo.getRightTextView().setVisibility(View.VISIBLE);
                    setStep(2);
                } else if ("00".equals(status)) {
                    setStep(3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends nothing while SfbApplication.mUser is null, so the screen keeps its layout defaults.
     */
    public void requestQueryUserInfo() {
        if (SfbApplication.mUser != null) {
            ReqUtils.getInstance(this).QueryUserInfo();
        }
    }


    /**
     * After the base class handles the reply, its "desc" text is shown as a toast. A missing
     * "desc" is only printed.
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            showToast(jsonData.getString("desc"), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        initCustomActionBar(R.layout.include_header, "完善信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    /**
     * Re-queries each time the screen returns, so the rows reflect progress made in the screens
     * opened from BindOnClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestQueryUserInfo();
    }

    private void initView() {
        // Must run before anything else touches the bound rows and labels, which are null until
        // binding.
        ButterKnife.bind(this);
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // opens one screen, not two.
        RxUtils.clickView(linePresectInroOne, linePresectInroTwo, linePresectInroThree).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                BindOnClick(view);
            }
        });
        icon_step_gray = getResources().getDrawable(R.drawable.icon_top_indicator);
        icon_step_blue = getResources().getDrawable(R.drawable.icon_top_indicator_blue);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
        // once here to each icon's minimum size.
        icon_step_gray.setBounds(0, 0, icon_step_gray.getMinimumWidth(),
                icon_step_gray.getMinimumHeight());
        icon_step_blue.setBounds(0, 0, icon_step_blue.getMinimumWidth(),
                icon_step_blue.getMinimumHeight());
    }

    /**
     * Maps a row id to its target screen; any other id does nothing.
     */
    private void BindOnClick(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.line_presect_inro_one:
                it = new Intent(this, PerfectUserBaseInfoActivity.class);
                startActivity(it);
                break;
            case R.id.line_presect_inro_two:
                it = new Intent(this, RealAuthActivity.class);
                startActivity(it);
                break;
            case R.id.line_presect_inro_three:
                it = new Intent(this, VipBindDebitCardActivity.class);
                startActivity(it);
                break;
        }
    }

    /**
     * txIsGray chooses grey or passed-colour text and the matching right arrow. imgIsGray chooses
     * the grey or blue left icon for each known row. Every row passed in becomes non-clickable and
     * non-focusable.
     */
    private void offLineView(boolean txIsGray, boolean imgIsGray, LineView... lineViews) {
        for (LineView lineView : lineViews) {
            if (txIsGray) {
                lineView.setAllTextColor(Color.GRAY);
                lineView.getRightImageView().setImageResource(R.drawable.icon_more_in);
                lineView.getSmallTextView().setTextColor(getResources().getColor(R.color.color_gray1));
                lineView.getRightTextView().setTextColor(Color.GRAY);
            } else {
                lineView.getRightImageView().setImageResource(R.drawable.icon_more_in_blue);
                lineView.setAllTextColor(getResources().getColor(R.color.color_auth_has_pass));
                lineView.getRightTextView().setTextColor(getResources().getColor(R.color.color_gray1));
            }
            if (imgIsGray) {
                // Identity checks against the three fields pick each row's icon. A LineView that
                // is none of them keeps its current icon.
                if (lineView.equals(linePresectInroOne)) {
                    lineView.getLeftImageView().setImageResource(R.drawable.prefect_userinfo_gray);
                }
                if (lineView.equals(linePresectInroTwo)) {
                    lineView.getLeftImageView().setImageResource(R.drawable.prefect_reakname_gray);
                }
                if (lineView.equals(linePresectInroThree)) {
                    lineView.getLeftImageView().setImageResource(R.drawable.prefect_bindcard_gray);
                }
            } else {
                if (lineView.equals(linePresectInroOne)) {
                    lineView.getLeftImageView().setImageResource(R.drawable.prefect_userinfo_blue);
                }
                if (lineView.equals(linePresectInroTwo)) {
                    lineView.getLeftImageView().setImageResource(R.drawable.prefect_realname_blue);
                }
                if (lineView.equals(linePresectInroThree)) {
                    lineView.getLeftImageView().setImageResource(R.drawable.prefect_bindcard_blue);
                }
            }

            // Rows one and two lose their right arrow, while row three keeps the arrow's current
            // visibility.
            if (!lineView.equals(linePresectInroThree)) {
                lineView.getRightImageView().setVisibility(View.GONE);
            }
            lineView.setClickable(false);
            lineView.setFocusable(false);
        }
    }

    /**
     * Undoes offLineView for each row passed in. It sets the passed colour, the blue arrow made
     * visible again, the row's blue left icon, and makes the row clickable and focusable.
     */
    private void onLineView(LineView... lineViews) {
        for (LineView lineView : lineViews) {
            lineView.setAllTextColor(getResources().getColor(R.color.color_auth_has_pass));
            lineView.getRightImageView().setImageResource(R.drawable.icon_more_in_blue);
            lineView.getRightImageView().setVisibility(View.VISIBLE);
            if (lineView.equals(linePresectInroOne)) {
                lineView.getLeftImageView().setImageResource(R.drawable.prefect_userinfo_blue);
            }
            if (lineView.equals(linePresectInroTwo)) {
                lineView.getLeftImageView().setImageResource(R.drawable.prefect_realname_blue);
            }
            if (lineView.equals(linePresectInroThree)) {
                lineView.getLeftImageView().setImageResource(R.drawable.prefect_bindcard_blue);
            }
            lineView.setClickable(true);
            lineView.setFocusable(true);
        }
    }

    /**
     * Marks labels up to the given step in blue. For example, step 1 gives text1 blue text with a
     * blue indicator, text2 a grey indicator, and text2 and text3 the normal colour. Step 2 turns
     * text2 and its indicator blue. Steps 3 and 4 also colour text3. Any other value changes
     * nothing.
     */
    private void setStep(int step) {
        switch (step) {
            case 1:
                text1.setTextColor(getResources().getColor(R.color.color_icon_step_blue));
                text2.setTextColor(getResources().getColor(R.color.item_role_name_normal_color));
                text3.setTextColor(getResources().getColor(R.color.item_role_name_normal_color));

                text1.setCompoundDrawables(null, null, icon_step_blue, null);
                text2.setCompoundDrawables(null, null, icon_step_gray, null);
                break;
            case 2:
                text1.setTextColor(getResources().getColor(R.color.color_icon_step_blue));
                text2.setTextColor(getResources().getColor(R.color.color_icon_step_blue));
                text3.setTextColor(getResources().getColor(R.color.item_role_name_normal_color));

                text1.setCompoundDrawables(null, null, icon_step_blue, null);
                text2.setCompoundDrawables(null, null, icon_step_blue, null);
                break;
            case 3:
                text1.setTextColor(getResources().getColor(R.color.color_icon_step_blue));
                text2.setTextColor(getResources().getColor(R.color.color_icon_step_blue));
                text3.setTextColor(getResources().getColor(R.color.color_icon_step_blue));

                text1.setCompoundDrawables(null, null, icon_step_blue, null);
                text2.setCompoundDrawables(null, null, icon_step_blue, null);
                break;
            case 4:
                text1.setTextColor(getResources().getColor(R.color.color_icon_step_blue));
                text2.setTextColor(getResources().getColor(R.color.color_icon_step_blue));
                text3.setTextColor(getResources().getColor(R.color.color_icon_step_blue));

                text1.setCompoundDrawables(null, null, icon_step_blue, null);
                text2.setCompoundDrawables(null, null, icon_step_blue, null);
                break;
        }
    }
}
