/*
 * Shows a read-only view of one store's settle-in data for the merchant code passed as the mchtCd
 * extra. onCreate binds the views, and initData sets up the attachment list and sends
 * queryRbcStoreById. onSuccess parses the reply, and dealEchoData fills the text fields and builds
 * the attachment rows. Those rows are gathered in the ordered map mInsertIcons keyed by picture
 * type, copied into mAdapterList and mOldData, and handed to EnclosureAdapter through refreshData.
 * Tapping a row's right label either previews the picture with PicUtils or opens
 * PicLoadCommActivity, depending on the row's look-only flag.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.DictListBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.MchtInfListBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.StoreInfoDetailEntity;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.PicLoadCommActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 查看详情
 */
public class MerchSettleInDetailActivity extends AbstractBaseActivity {


  @BindView(R.id.tv_joinType)
  TextView tv_joinType;
  @BindView(R.id.tv_consumeRatio)
  TextView tv_consumeRatio;
  @BindView(R.id.tv_storeName)
  TextView tv_storeName;
  @BindView(R.id.tv_manageAddress)
  TextView tv_manageAddress;
  @BindView(R.id.tv_detailedAddress)
  TextView tv_detailedAddress;
  @BindView(R.id.tv_tradeType)
  TextView tv_tradeType;
  @BindView(R.id.tv_linkMan)
  TextView tv_linkMan;
  @BindView(R.id.tv_linkPhone)
  TextView tv_linkPhone;
  @BindView(R.id.tv_linkEmail)
  TextView tv_linkEmail;
  @BindView(R.id.tv_openTime)
  TextView tv_openTime;
  @BindView(R.id.tv_storeOpenState)
  TextView tv_storeOpenState;
  @BindView(R.id.rc_enclosure)
  RecyclerView rc_enclosure;
  @BindView(R.id.llTop)
  LinearLayout llTop;

  /**
   * Merchant code from the launching intent; it is sent as the query parameter and passed on to
   * the upload screen.
   */
  private String mchtCd;

  private EnclosureAdapter adapter;
  /**
   * Rows in display order, built from mInsertIcons by dealEchoData.
   */
  private List<PicImgBean> mAdapterList = new ArrayList<>();

  /**
   * Separate list handed to the adapter; refreshData refills it from mAdapterList.
   */
  private List<PicImgBean> mTempList = new ArrayList<>();

  private List<DictListBean> businessList;
  private List<DictListBean> rbcDictList;
  /**
   * Picture id per picture-type key as first shown, recorded alongside the adapter rows.
   */
  private Map<String, String> mOldData = new HashMap<>();

  /**
   * Keeps insertion order, so rows appear in the order the server listed them; a repeated key
   * replaces the value but keeps its first position.
   */
  private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();


  private List<MchtInfListBean> mchtInfList;
  private PicUtils picUtils;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchsettlein_detail);
    ButterKnife.bind(this);

    initCustomActionBar(R.layout.include_header, "查看详情");
    setLeftPreShow(true);
    setIvRightShow(false);
    mchtCd = getIntent().getStringExtra("mchtCd");
    initData();
  }


  private void initData() {
    // picUtils and adapter must exist before the reply arrives, since dealEchoData and showPicView
    // use them.
    picUtils = new PicUtils(this);
    adapter = new EnclosureAdapter();
    rc_enclosure.setLayoutManager(new LinearLayoutManager(this));
    rc_enclosure.setAdapter(adapter);
    addParams("mchtCd",mchtCd);
    sendRequestForCallback("queryRbcStoreById", R.string.progress_dialog_text_loading);
  }

  /**
   * Request code for the upload screen started from a row.
   */
  private final int REQUEST_UPLOADPIC = 1000;
  private UploadPicEntity ulEntity;

  /**
   * Renders each PicImgBean as one row, with hint text on the left and a status label on the
   * right.
   */
  private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

    public EnclosureAdapter() {
      super(R.layout.item_enclosure_adapter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PicImgBean item) {
      // Holders are kept out of reuse, so each row keeps the click listener set for its own item.
      helper.setIsRecyclable(false);
      helper.setText(R.id.tv_left, item.getHintText());
      // The label is empty when the row has no picture id; otherwise it reads "查看" for look-only
      // rows and "已上传" for the rest.
      helper.setText(R.id.tv_right,  TextUtils.isEmpty(item.getSbPicId()) ? "": item.isOnlyLook() ? "查看" : "已上传");


      helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // Look-only rows open a preview; other rows open the upload screen with the row's
          // current picture id as echo URL and the row key.
          if (item.isOnlyLook()){
            showPicView(item.getSbPicId(), item.getSbPicIdKey());
          }else {
            Intent licenceIn = new Intent(MerchSettleInDetailActivity.this, PicLoadCommActivity.class);
            UploadPicEntity en = new UploadPicEntity(mchtCd, item.getTitle(), item.getHintText());
            en.setEchoUrl(item.getSbPicId());
            en.setSmPicKey(item.getSbPicIdKey());
            licenceIn.putExtra("ulEntity", en);
            startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
          }
        }
      });
    }
  }

  private void showPicView(String picUrl,String sbKey) {
    int defaultPic;
    // The placeholder drawable is picked by the row key: the three known picture keys each get
    // their own, and any other key gets the generic upload image.
    if (TextUtils.equals(sbKey,Contants.licenceIdKey)){
      defaultPic = R.drawable.icon_apply_yyzz;
    }else if (TextUtils.equals(sbKey,Contants.legalFrontIdKey)){
      defaultPic = R.drawable.icon_apply_zm;
    }else if (TextUtils.equals(sbKey,Contants.legalReverseIdKey)){
      defaultPic = R.drawable.icon_apply_fm;
    }else {
      defaultPic = R.drawable.icon_img_upload_default;
    }
    // The popup is anchored to llTop, and lightoff is called once it is shown.
    picUtils.showPopupWindow(llTop, picUrl, defaultPic);
    picUtils.lightoff();
  }



  @Override
  public void onSuccess(JSONObject resultBean, String url){
    super.onSuccess(resultBean, url);
    // addMerchat replies only show a toast, with the third argument true on success and false
    // otherwise.
    if ("addMerchat".equals(url)){
      BaseResponseEntity en = new Gson().fromJson(resultBean.toString(), BaseResponseEntity.class);
      if (en != null && TextUtils.equals("0000", en.getCode())){
        showToastComm(en.getCode(),en.getDesc(),true);
      }else {
        showToastComm(en.getCode(),en.getDesc(),false);
      }
    }else if ("queryRbcStoreById".equals(url)){
      StoreInfoDetailEntity en = new Gson().fromJson(resultBean.toString(),StoreInfoDetailEntity.class);

      // A failed query shows a toast and leaves the fields empty.
      if (en != null && TextUtils.equals("0000", en.getCode())){
        //数据回显
        dealEchoData(en.getResultBean());
      }else {
        showToastComm(en.getCode(),en.getDesc(),true);
      }
    }
  }

  private String signedProtocolKey = "signedProtocol";
  /**
   * Key under which the home-page row is stored in mInsertIcons.
   */
  private String storeHomePageKey = "storeHomePage";
  private void dealEchoData(StoreInfoDetailEntity.ResultBeanBean rb) {
    // A null result bean leaves the screen untouched.
    if (rb != null){
      tv_joinType.setText(rb.getJoinTypeName());//入驻类别
      tv_consumeRatio.setText(rb.getConsumeRatio());//消费折扣比例
      tv_storeName.setText(rb.getStoreName());//店铺名称
      // Province, city and county are joined with commas, e.g. A, B and C give "A,B,C".
      tv_manageAddress.setText(rb.getManageProvinceName()+","+rb.getManageCityName()+","+rb.getManageCountyName());//经营地址 省、地、县
      tv_detailedAddress.setText(rb.getDetailedAddress());//详细地址
      tv_tradeType.setText(rb.getTradeTypeName());//所属行业
      tv_linkMan.setText(rb.getLinkMan());//联系人
      tv_linkPhone.setText(rb.getLinkPhone());//联系方式
      tv_linkEmail.setText(rb.getLinkEmail());//email
      // Begin and end times are joined with a hyphen, e.g. 09:00 and 21:00 give "09:00-21:00".
      tv_openTime.setText(rb.getOpenBeginTime()+"-"+rb.getOpenEndTime());//营业时间
      tv_storeOpenState.setText(rb.getStoreOpenStateName());//门店状态

      //据adapter数据，刷新recycleview
      mchtInfList = rb.getMchtInfList();
      // A null mchtInfList adds no rows. Rows follow the order of that list.
      for (int i = 0; mchtInfList != null && i < mchtInfList.size(); i++) {
        // Keyed by picture type, so two entries with the same type leave one row holding the later
        // entry's values.
        mInsertIcons.put(mchtInfList.get(i).getPicType(),new PicImgBean(mchtInfList.get(i).getName(),mchtInfList.get(i).getPicUrl(),true));
      }
      // Put after the loop, so the home-page row comes last unless a picture type equals
      // "storeHomePage".
      mInsertIcons.put(storeHomePageKey,new PicImgBean("店铺主页图",rb.getUrlHomePage(),true));
      Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
      //将所有数据list，遍历添加进mAdapterList，然后遍历刷新
      for (Map.Entry<String, PicImgBean> en:entries) {
        PicImgBean value = en.getValue();
        // The map key is copied into the bean because showPicView and the upload screen read it
        // from the row.
        value.setSbPicIdKey(en.getKey());//key值
        mAdapterList.add(value);
        mOldData.put(en.getKey(), value.getSbPicId());

      }
      refreshData();
    }
  }
  /**
   * Copies the rows into mTempList and hands that list to the adapter, so the adapter holds
   * mTempList rather than mAdapterList.
   */
  private void refreshData() {
    mTempList.clear();
    for (int i = 0; i < mAdapterList.size(); i++) {
      mTempList.add(mAdapterList.get(i));
    }
    adapter.setNewData(mTempList);//刷新recycleview
  }

  @Override
  protected void onBack(JSONObject resultBean, String url) {

  }

}
