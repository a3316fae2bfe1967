/*
 * Lets the user attach up to two photos to a merchant info change and submit their image-server
 * ids, with the merchant code, under a request action passed in by the caller. initView fills an
 * insertion-ordered map from key to photo row and shows those same row objects in a list. Tapping
 * a row opens PicLoadCommActivity for a result, and onActivityResult writes the returned id into
 * the row found by its key. The next button sends only rows that have an id, and onSuccess shows
 * the server's code and description when the reply's tag matches that action.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 商户信息变更----图片处理
 */

public class ApplyChangeCommDealPicActivity extends AbstractBaseActivity {
  /**
   * Filled in by the view binder from tv_typeName and rc_pic before initView uses them.
   */
  TextView tv_typeName;
  RecyclerView rc_pic;

  private EnclosureAdapter adapter;

  /**
   * Request code for the photo upload screen; onActivityResult ignores results that carry any
   * other code.
   */
  private final int REQUEST_UPLOADPIC = 1000;
  private String mchtCd, typeName;

  private List<PicImgBean> mAdapterList = new ArrayList<>();
  /**
   * Maps a request parameter key to its photo row. LinkedHashMap keeps insertion order, so rows
   * appear and parameters are added in the order changeApplyId, then otherId.
   */
  private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();

  private String requestAction;
  /**
   * These keys serve both as map keys and as the parameter names sent with the photo ids.
   */
  private String changeApplyIdKey = "changeApplyId", otherIdKey = "otherId";

  @Override
  protected void onBack(JSONObject resultBean, String tag) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_applychange_commpic);
    // Binding has to happen before initView, which reads tv_typeName and rc_pic.
    ButterKnife.bind(this);
    String title = getIntent().getStringExtra("title");
    typeName = getIntent().getStringExtra("typeName");
    mchtCd = getIntent().getStringExtra("mchtCd");
    requestAction = getIntent().getStringExtra("requestAction");
    initCustomActionBar(R.layout.include_header, title);
    setLeftPreShow(true);
    setIvRightShow(false);
    initView();
  }

  private void initView() {
    tv_typeName.setText(typeName);

    adapter = new EnclosureAdapter();
    rc_pic.setLayoutManager(new LinearLayoutManager(this));
    rc_pic.setAdapter(adapter);

    // Both rows start with an empty photo id, which shows as a blank right-hand label until an
    // upload comes back.
    mInsertIcons.put(changeApplyIdKey, new PicImgBean("变更项的申请照片", "变更项的申请", ""));
    mInsertIcons.put(otherIdKey, new PicImgBean("其他照片", "其他", ""));

    Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
    for (Map.Entry<String, PicImgBean> en : entries) {
      PicImgBean value = en.getValue();
      // Each row stores its own map key, so the key travels to the upload screen and back as
      // smPicKey.
      value.setSbPicIdKey(en.getKey());
      // The list holds the very objects in the map, so changes made through the map show up in the
      // adapter without any copying.
      mAdapterList.add(value);
    }
    adapter.setNewData(mAdapterList);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_UPLOADPIC && resultCode == RESULT_OK && data!= null) {
      //上传照片回调
      UploadPicEntity ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");
      // The returned entity echoes the row key as smPicKey and carries the new image id as
      // smPicId; an empty id leaves the row untouched.
      if (ulEntity != null && !TextUtils.isEmpty(ulEntity.getSmPicId())) {
        LogUtil.e("xlee", "onActivity---" + ulEntity.getSmPicKey() + "======" + ulEntity.getSmPicId());
        PicImgBean picImgBean = mInsertIcons.get(ulEntity.getSmPicKey());
        picImgBean.setSbPicId(ulEntity.getSmPicId());
        mInsertIcons.put(ulEntity.getSmPicKey(), picImgBean);
        // The row object changed above is the same one held in mAdapterList, so a full refresh
        // redraws its label as uploaded.
        adapter.notifyDataSetChanged();
      }
    }
  }

  public void click(View v) {
    switch (v.getId()) {
      case R.id.btn_next:
        addParams("mchtCd", mchtCd);
        // Counts rows that have a photo id. For example, if only the other photo was uploaded the
        // count is 1, and only otherId is sent besides mchtCd.
        int changPic = 0;
        Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
        for (Map.Entry<String, PicImgBean> entry : entries) {
          String key = entry.getKey();
          PicImgBean value = entry.getValue();
          if (!TextUtils.isEmpty(value.getSbPicId())) {
            changPic++;
            addParams(key, value.getSbPicId());
          }
        }

        if (changPic == 0) {
          showToast("暂无变更内容", false);
          return;
        }

        // requestAction is also the tag that onSuccess matches on.
        sendRequestForCallback(requestAction, R.string.progress_dialog_text_loading);
        break;
    }
  }

  @Override
  public void onSuccess(JSONObject jsonData, String tag) {
    super.onSuccess(jsonData, tag);
    if (TextUtils.equals(requestAction, tag)) {
      BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
      // Code "0000" is treated as success; any other code is shown as a failure with the server's
      // description.
      if (en != null && TextUtils.equals("0000", en.getCode())) {
        showToastComm(en.getCode(), en.getDesc(), true);
      } else {
        showToastComm(en.getCode(), en.getDesc(), false);
      }
    }
  }

  /**
   * 上传照片相关
   */
  private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {
    public EnclosureAdapter() {
      super(R.layout.item_enclosure_adapter, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PicImgBean item) {
      // Rows are not recycled, so each holder keeps the listener that was set for its own item.
      helper.setIsRecyclable(false);
      helper.setText(R.id.tv_left, item.getHintText());
      helper.setText(R.id.tv_right, TextUtils.isEmpty(item.getSbPicId()) ? "" : "已上传");
      helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent licenceIn = new Intent(ApplyChangeCommDealPicActivity.this, PicLoadCommActivity.class);
          UploadPicEntity en = new UploadPicEntity(mchtCd, item.getTitle(), item.getHintText());
          // Passes the current id, which is empty until the first upload, so the upload screen can
          // show an existing photo.
          en.setEchoUrl(item.getSbPicId());//回显照片 图片服务器id
          en.setSmPicKey(item.getSbPicIdKey());
          licenceIn.putExtra("ulEntity", en);
          startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
        }
      });
    }
  }
}
