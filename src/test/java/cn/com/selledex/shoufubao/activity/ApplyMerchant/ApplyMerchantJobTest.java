package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.answer;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.clickRow;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.giveBack;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.photo;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.pickPath;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.row;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.rows;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.text;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.BackLogActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.bean.Area;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.testing.App;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The merchant application (ApplyMerchant/*) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplyMerchantJobTest {

    @BeforeClass
    public static void server() {
        App.server();
    }

    /**
     * Job 1: 商户申请 in five steps (merchant with career, banks and pictures; settlement with bank
     * and branch; terminals; products; pictures), from the 展业 tab's 商户申请, then the
     * application waits for review under 商户待办 and opens its detail.
     */
    @Test
    public void applicationGoesThroughTheFiveStepsAndShowsInItsDetail() throws Exception {
        ApplyMerchantActivity one = (ApplyMerchantActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("16"), R.id.rc_directMerchant, "商户申请");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(((android.widget.RadioButton) one.findViewById(R.id.rb_enterprise)).isChecked());
        assertEquals("购销人员", text(one, R.id.tv_careerTypeCode));
        App.click(one, R.id.tv_careerTypeCode);
        Activity careers = App.follow(one);
        ((ListView) careers.findViewById(R.id.lv_career)).performItemClick(null, 0, 0);
        Activity subCareers = App.follow(careers);
        ((ListView) subCareers.findViewById(R.id.lv_career)).performItemClick(null, 1, 1);
        giveBack(careers, subCareers);
        giveBack(one, careers);
        assertEquals("教学人员", text(one, R.id.tv_careerTypeCode));
        assertEquals("身份证", text(one, R.id.tv_certificateType));
        App.click(one, R.id.tv_developPerson);
        App.clickDialog("确定");
        assertEquals("示例业务员", text(one, R.id.tv_developPerson));
        App.click(one, R.id.tv_workBank);
        Activity banks = App.follow(one);
        clickRow(banks, R.id.rv, 0);
        answer(one, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        App.click(one, R.id.tv_workBank2);
        Activity branches = App.follow(one);
        assertEquals("102100099996", branches.getIntent().getStringExtra("bankNum"));
        clickRow(branches, R.id.rv, 1);
        answer(one, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("中国工商银行北京海淀支行", text(one, R.id.tv_workBank2));

        photo(one, R.id.ivyyzz);
        App.clickDialog("确定");
        type(one, R.id.et_shopName, "示例烧烤店");
        type(one, R.id.et_businessRegisterName, "北京示例烧烤有限公司");
        type(one, R.id.et_businessLicenseNo, "91110105MA0000016X");
        type(one, R.id.et_businessDetailedAddress, "北京市朝阳区示例路16号");
        App.click(one, R.id.tv_businessLicenseBegin);
        App.clickDialog("确定");
        App.click(one, R.id.cb_busLicenselongtime);
        App.click(one, R.id.tv_reg_area);
        answer(one, 16, new Intent().putExtra("provinceAndCityGB", province()));
        App.click(one, R.id.tv_merchantsBusinessBegin);
        App.clickDialog("确定");
        App.click(one, R.id.tv_merchantsBusinessEnd);
        App.clickDialog("确定");
        App.click(one, R.id.tv_merchantsBusinessAddress);
        answer(one, 32, new Intent().putExtra("provinceAndCityJYDZ", province()));
        type(one, R.id.et_merchantsBusinessDetailAddress, "北京市朝阳区示例路16号");
        App.click(one, R.id.tv_merchantsBusinessMCC);
        Activity categories = App.follow(one);
        Thread.sleep(400);
        App.idle();
        clickRow(categories, R.id.rv, 0);
        giveBack(one, categories);
        assertEquals("餐饮", text(one, R.id.tv_merchantsBusinessMCC));
        App.click(one, R.id.tv_merchantsCertificateType);
        Activity certTypes = App.follow(one);
        Thread.sleep(400);
        App.idle();
        assertEquals("营业执照", ((TextView) row(certTypes, R.id.rv, 0).findViewById(R.id.tv)).getText().toString());
        assertEquals(1, rows(certTypes, R.id.rv).getChildCount());
        clickRow(certTypes, R.id.rv, 0);
        giveBack(one, certTypes);
        assertEquals("营业执照", text(one, R.id.tv_merchantsCertificateType));
        photo(one, R.id.ivfrzm);
        photo(one, R.id.ivfrfm);
        assertEquals("示例业务员", text(one, R.id.et_certificateName));
        assertEquals("2035-03-03", text(one, R.id.tv_certificateEnd));
        type(one, R.id.et_corporateMobile, App.SALESMAN);
        App.click(one, R.id.btn_next);

        ApplyMerchant2Activity two = (ApplyMerchant2Activity) App.follow(one);
        App.click(two, R.id.rb_enterprise_account);
        assertEquals("北京示例烧烤有限公司", text(two, R.id.et_accountName));
        photo(two, R.id.iv_settleBankCardImg);
        type(two, R.id.et_accountCardNo, "6222020000000016");
        App.click(two, R.id.tv_openingBank);
        Activity bank = App.follow(two);
        Thread.sleep(400);
        App.idle();
        clickRow(bank, R.id.rv, 0);
        App.click(two, R.id.tv_openingBankName);
        Activity branch = App.follow(two);
        Thread.sleep(400);
        App.idle();
        clickRow(branch, R.id.rv, 0);
        assertTrue(text(two, R.id.tv_openingBankName).length() > 0);
        type(two, R.id.et_merchantsContactsName, "示例业务员");
        type(two, R.id.et_merchantsContactsPhone, App.SALESMAN);
        App.click(two, R.id.btn_next);

        ApplyMerchant3Activity three = (ApplyMerchant3Activity) App.follow(two);
        EditText shop = row(three, R.id.rc_termNumsList, 0).findViewById(R.id.et_shopName);
        assertEquals("示例烧烤店", shop.getText().toString());
        ((EditText) row(three, R.id.rc_termNumsList, 0).findViewById(R.id.et_installAddress)).setText("北京市朝阳区示例路16号");
        App.click(three, R.id.tv_zhuangji_area);
        pickPath(three, R.id.rv, 0, 0, 0);
        assertEquals("北京市,北京市,朝阳区", text(three, R.id.tv_zhuangji_area));
        App.click(three, R.id.btn_next);

        ApplyMerchant4Activity four = (ApplyMerchant4Activity) App.follow(three);
        // an enterprise in catering: the T+1 debit award is asked for, the T+0 credit award and the
        // education rates are not
        assertEquals(View.VISIBLE, four.findViewById(R.id.ll_showtOneDebitCardAwardFlag).getVisibility());
        assertEquals(View.GONE, four.findViewById(R.id.ll_showtZeroDebitCardAwardFlag).getVisibility());
        assertEquals(View.GONE, four.findViewById(R.id.ll_education).getVisibility());
        type(four, R.id.et_tOneDebitCardFee, "0.50");
        type(four, R.id.et_tOneDebitCardCapping, "20");
        type(four, R.id.et_tOneDebitCardAward, "1");
        type(four, R.id.et_tOneCreditCardFee, "0.60");
        App.click(four, R.id.btn_next);

        ApplyMerchant5Activity five = (ApplyMerchant5Activity) App.follow(four);
        assertEquals("门头照", ((TextView) row(five, R.id.rc_furtherImgList, 0).findViewById(R.id.tv_text)).getText().toString());
        for (int i = 0; i < 3; i++) {
            photo(five, row(five, R.id.rc_furtherImgList, i).findViewById(R.id.iv_show));
        }
        App.click(five, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功,等待审核"));
        assertEquals(TabHomeActivity.class.getName(), shadowOf(five).getNextStartedActivity().getComponent().getClassName());

        String tmpMerNo = five.getIntent().getStringExtra("tmpMerNo");
        BackLogActivity backlog = (BackLogActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("16"), R.id.rc_directMerchant, "商户待办");
        Thread.sleep(400);
        App.idle();
        assertEquals("待审核", ((TextView) row(backlog, R.id.rv, 0).findViewById(R.id.tv_status)).getText().toString());
        row(backlog, R.id.rv, 0).findViewById(R.id.tv_detail).performClick();
        App.idle();
        ApplyMerchantSearchActivity detail = (ApplyMerchantSearchActivity) App.follow(backlog);
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("示例烧烤店", text(detail, R.id.tv_shopName));
        assertEquals(tmpMerNo, text(detail, R.id.tv_merchantsNo));
        assertEquals("企业", text(detail, R.id.tv_merchantsType));
    }

    private static Province province() {
        Area area = new Area();
        area.setCode("110105");
        area.setName("朝阳区");
        City city = new City();
        city.setCode("110100");
        city.setName("北京市");
        city.setAreas(Collections.singletonList(area));
        Province province = new Province();
        province.setCode("110000");
        province.setName("北京市");
        province.setCities(Collections.singletonList(city));
        return province;
    }
}
