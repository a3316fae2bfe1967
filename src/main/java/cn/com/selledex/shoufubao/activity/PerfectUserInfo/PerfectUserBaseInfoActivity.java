/*
 * Collects and submits a user's basic profile: name, ID card number, province and city, address
 * and email. On each resume it requests the stored profile, and onBack fills the fields and keeps
 * the stored province and city codes. The first tap on the city row fetches the area list, and
 * onBack turns it into index-aligned province and city name lists for a two-level picker whose
 * choice sets provinceId and cityId. The confirm button validates with chekeData, asks for
 * confirmation in a dialog, and then sends the profile. A "0000" code in onSimpleBack opens the
 * real-name screen, and any other code shows the reply's description.
 */
package cn.com.selledex.shoufubao.activity.PerfectUserInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.AllCapTransformationMethod;
import cn.com.selledex.shoufubao.utils.RegexUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PerfectUserBaseInfoActivity extends AbstractBaseActivity {
    @BindView(R.id.line_view_name)
    LineView mLineNameView;
    @BindView(R.id.line_view_number)
    LineView mLineNumberView;
    @BindView(R.id.line_view_city)
    LineView mLineCityView;
    @BindView(R.id.line_view_address)
    LineView mLineAddrView;
    @BindView(R.id.line_view_mail)
    LineView mLineMailView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Stays null until the area reply is parsed. Whether it is null or empty decides whether
     * tapping the city row fetches the list or reuses it.
     */
    private List<Province> mProvinces;
    /**
     * Points at the city list of the province being parsed; it is rebound for every province.
     */
    private List<City> cities = null;
    private List<String> currentCityNames = new ArrayList<>();
    /**
     * Entry i of provinceNames and cityNames lines up with mProvinces.get(i) and its cities, and
     * the picker returns indexes into these lists.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    /**
     * Set by the profile reply or by a picker choice. cityId is sent as "areaCode" and must be
     * non-empty for chekeData to pass.
     */
    private String provinceId;
    private String cityId;
    /**
     * Picker tag for province/city selection; showOptionsView acts only on this value.
     */
    private static final int SHOW_PROVINCE_CITY = 0;


    /**
     * In the profile branch, any missing key falls back to "" rather than throwing.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryUserInfoByAccountNoHandler".equals(tag)) {
                String provinceName = "";
                String cityName = "";
                mLineNameView.setEditString(resultBean.has("REALNAME") ? resultBean.getString("REALNAME") : "");
                mLineNumberView.setEditString(resultBean.has("CARDNO") ? resultBean.getString("CARDNO") : "");
                mLineAddrView.setEditString(resultBean.has("ADDRESS") ? resultBean.getString("ADDRESS") : "");
                mLineMailView.setEditString(resultBean.has("EMAIL") ? resultBean.getString("EMAIL") : "");
                provinceName = resultBean.has("PROVINCENAME") ? resultBean.getString("PROVINCENAME") : "";
                cityName = resultBean.has("CITYNAME") ? resultBean.getString("CITYNAME") : "";
                // Shows the location as "province,city" only when both names are present.
                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    mLineCityView.getRightTextView().setText(provinceName + "," + cityName);
                }
                // Because this runs on every resume, codes chosen earlier in the picker are
                // replaced by the stored ones, or by "" when the keys are absent.
                this.cityId = resultBean.has("CITYID") ? resultBean.getString("CITYID") : "";
                this.provinceId = resultBean.has("PROVINCEID") ? resultBean.getString("PROVINCEID") : "";
            } else if ("queryArea32Handle".equals(tag)) {
                mProvinces = new ArrayList<>();
                // "dataList" and every "list" must exist. Otherwise a JSONException stops the
                // loop, the picker is not shown and the city row stays unclickable.
                JSONArray jsonArray = resultBean.getJSONArray("dataList");
                int provinceLen = jsonArray.length();
                for (int i = 0; i < provinceLen; i++) {
                    JSONObject provinceJson = jsonArray.getJSONObject(i);
                    Province province = new Province();
                    if (provinceJson.has("name")) {
                        province.setName(provinceJson.getString("name"));
                    }
                    if (provinceJson.has("code")) {
                        province.setCode(provinceJson.getString("code"));
                    }
                    JSONArray jsonArray1 = provinceJson.getJSONArray("list");
                    List<City> cityList2 = new ArrayList<>();
                    // Each province gets fresh lists. For example, two provinces with 3 and 2
                    // cities give provinceNames of size 2 and cityNames holding one list of 3
                    // names and one of 2.
                    cities = cityList2;
                    int cityLen = jsonArray1.length();
                    currentCityNames = new ArrayList<>();
                    for (int j = 0; j < cityLen; j++) {
                        JSONObject cityJson = jsonArray1.getJSONObject(j);
                        City city = new City();
                        if (cityJson.has("name")) {
                            city.setName(cityJson.getString("name"));
                        }
                        if (cityJson.has("code")) {
                            city.setCode(cityJson.getString("code"));
                        }
                        cities.add(city);
                        currentCityNames.add(city.getName());
                    }
                    cityNames.add(currentCityNames);
                    province.setCities(cities);
                    mProvinces.add(province);
                    provinceNames.add(province.getName());
                }
                // Once parsing finishes, the picker opens at once. The city row, disabled while
                // the request was pending, becomes clickable again, and the progress setting is
                // restored.
                hideInputMethod();
                showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                mLineCityView.setClickable(true);
                setShowProgress(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Only the submit reply is handled here. Code "0000" moves on to real-name authentication, and
     * any other code shows its "desc".
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            if ("preOperatorInfoHandle".equals(tag)) {
                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    Intent it = new Intent(this, RealAuthActivity.class);
                    startActivity(it);
                } else {
                    showToast(desc, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both header back views open the home tab screen; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_prev:
            case R.id.fl_left_prev:
                startActivity(TabHomeActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_user_base_info);
        initCustomActionBar(R.layout.include_header, "基本信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestUserBeanInfo();
    }

    private void requestUserBeanInfo() {
        // The same tag string selects the profile branch of onBack when the reply arrives.
        sendRequestForCallback("queryUserInfoByAccountNoHandler", R.string.text_loading_more);
    }


    private void initView() {
        ButterKnife.bind(this);
        // The caps transformation changes only what is displayed; the value sent on submit is
        // upper-cased separately.
        mLineNumberView.getEditView().setTransformationMethod(new AllCapTransformationMethod(true));   // 身份证号码需展出字母
        // Both the city row's right area and the confirm button are throttled to one click per 500
        // ms window.
        RxUtils.clickView(mLineCityView.getRightLayout(), mBtnConfirm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                if (view.equals(mLineCityView.getRightLayout())) {
                    // While no area list is cached, the tap disables the row and fetches the list.
                    // Later taps reuse the cached lists and open the picker directly.
                    if (mProvinces == null || mProvinces.size() == 0) {
                        mLineCityView.setClickable(false);
                        setShowProgress(false);
                        addParams("", "");
                        sendRequestForCallback("queryArea32Handle", R.string.progress_dialog_text_loading);
                    } else {
                        mLineCityView.setClickable(true);
                        hideInputMethod();
                        showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                    }
                } else if (view.equals(mBtnConfirm)) {
                    // chekeData has already shown the reason when it returns false.
                    if (!chekeData()) {
                        return;
                    } else {

                        // Request parameters are added only after the user confirms, so cancelling
                        // sends nothing.
                        dialog.setMessage("请核对您的基本信息").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                addParams("realName", mLineNameView.getEditString());
                                // Trimmed and upper-cased, so a lowercase letter typed in the ID
                                // number is sent in upper case.
                                addParams("idCardNo", mLineNumberView.getEditString().trim().toUpperCase());
                                addParams("areaCode", cityId);
                                addParams("address", mLineAddrView.getEditString());
                                addParams("email", mLineMailView.getEditString());
                                addParams("locationCode", Utils.editPostCode(postCode));
                                sendRequestForCallback("preOperatorInfoHandle", R.string.progress_dialog_text_loading);
                            }
                        }).create(1).show();

                    }
                }
            }
        });
    }


    /**
     * Runs the checks in order and stops at the first failure with its toast. Email is not checked
     * and may be empty. The province is covered through cityId, which only a profile reply or a
     * picker choice sets.
     */
    private boolean chekeData() {
        if (TextUtils.isEmpty(mLineNameView.getEditString())) {
            showToast("请输入真实姓名", false);
            return false;
        } else if (TextUtils.isEmpty(mLineNumberView.getEditString())) {
            showToast("请输入身份证号码", false);
            return false;
        } else if (!RegexUtils.rxPersonCard(mLineNumberView.getEditString())) {
            showToast("请输入正确的身份证号码", false);
            return false;
        } else if (TextUtils.isEmpty(cityId)) {
            showToast("请选择相应的省市", false);
            return false;
        } else if (TextUtils.isEmpty(mLineAddrView.getEditString())) {
            showToast("请输入地址信息", false);
            return false;
        }
        return true;
    }

    // 省市联动选择
    private void showOptionsView(final int tag, String message) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // The picker reports the selected index at each level; the third level is unused here.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (tag == SHOW_PROVINCE_CITY) {
                    // Indexes map back through the aligned lists. For example, options1 = 1 and
                    // option2 = 0 give provinceNames[1] + "," + cityNames[1][0], and the codes
                    // come from mProvinces[1] and its first city.
                    String tx = provinceNames.get(options1) + "," + cityNames.get(options1).get(option2);
                    mLineCityView.getRightTextView().setText(tx);
                    // The text colour changes to mark that a choice has been made.
                    mLineCityView.getRightTextView().setTextColor(getResources().getColor(R.color.item_role_name_color));
                    provinceId = mProvinces.get(options1).getCode();
                    cityId = mProvinces.get(options1).getCities().get(option2).getCode();
                }
            }
        }).setTitleText(message).setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))//标题背景颜色
                .build();

        // Two-level data is set only for the province/city tag; any other tag would show a picker
        // with no data.
        if (tag == SHOW_PROVINCE_CITY) {
            pvOptions.setPicker(provinceNames, cityNames);
        }
        pvOptions.show();
    }
}
