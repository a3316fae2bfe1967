/*
 * Collects a name, phone and delivery address and submits them with a chosen pack type as a
 * "gasReceivePackHandler" request. Tapping iv_500 or iv_1000 runs updateSelect, which sets type to
 * "2" or "3" and highlights that option; onCreate selects the first option so type is set before
 * any submit. The commit button checks the fields in order and stops at the first problem with a
 * toast. A "0000" reply opens a success dialog whose confirm button closes the screen, and any
 * other reply shows its desc. A Gallery carousel with an endless adapter records its selected item
 * in mCurPostion.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.RateResultEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.RxTools.MerchanGiveSuccessDialog;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import org.json.JSONObject;

public class MerchantRightGetActivity extends AbstractBaseActivity {

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.vGallery)
    Gallery vGallery;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_500)
    TextView tv_500;
    @BindView(R.id.tv_1000)
    TextView tv_1000;
    @BindView(R.id.iv_500)
    ImageView iv_500;
    @BindView(R.id.iv_1000)
    ImageView iv_1000;
    /**
     * Images for the carousel; adapter positions map onto them modulo their length.
     */
    private int[] mImgs = new int[]{R.drawable.icon_dialog_give_success_500, R.drawable.icon_dialog_give_success_1000};
    private String[] mText = new String[]{"X10", "X5"};
    /**
     * Selected carousel position reduced modulo mImgs.length, so it is 0 or 1.
     */
    private int mCurPostion;
    private GalleryAdapter mAdapter;
    /**
     * Request value for the chosen option, "2" or "3". updateSelect sets it, and both the submit
     * and the success dialog read it.
     */
    private String type;
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the "gasReceivePackHandler" reply is handled here.
        if("gasReceivePackHandler".equals(tag)){
            LogUtils.loge(jsonData.toString());
            RateResultEntity baseEntity = new Gson().fromJson(jsonData.toString(), RateResultEntity.class);
            // Comparing from the literal side sends a reply with no code to the else branch
            // instead of throwing.
            if ("0000".equals(baseEntity.getCode())) {
                // The dialog receives type as it stands when the reply arrives.
                showMerchanGiveSuccessDialog(type);
            }else {
                showToast(baseEntity.getDesc(),false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_rightget);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "权益领取");
        setLeftPreShow(true);
        setIvRightShow(false);
        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Checks run in order and return at the first failure, so each tap shows at most
                // one toast.
                if(TextUtils.isEmpty(et_name.getText())){
                    showToast("请输入姓名",false);
                    return;
                }
                if(TextUtils.isEmpty(et_phone.getText())){
                    showToast("请输入手机号",false);
                    return;
                }
                // Only a lower bound is checked, on the raw text: a 10-character entry is
                // rejected, while 11 or more characters pass.
                if(et_phone.getText().toString().length() < 11){
                    showToast(R.string.toast_check_phone_length_error,false);
                    return;
                }
                if(TextUtils.isEmpty(et_address.getText())){
                    showToast("请输入收货地址",false);
                    return;
                }
                // All five parameters are queued first so they travel together under the handler
                // tag whose reply onSuccess handles.
                addParams("accountNo", SfbApplication.mUser.getAccountNo() );
                addParams("mobile", et_phone.getText().toString() );
                addParams("address", et_address.getText().toString());
                addParams("name", et_name.getText().toString() );
                LogUtil.e("rightget","type=="+type);
                addParams("type", type);
                sendRequestForCallback("gasReceivePackHandler", R.string.progress_dialog_text_loading);
            }
        });
        // Selecting the first option here makes sure type is non-null before the first submit.
        updateSelect(true);
    }
    /**
     * Butter Knife wires both images to this handler; any other id is ignored.
     */
    @OnClick({R.id.iv_500,R.id.iv_1000})
    void onClickView(View view){
        switch (view.getId()){
            case R.id.iv_500:
                updateSelect(true);
                break;
            case R.id.iv_1000:
                updateSelect(false);
                break;
        }
    }

    /**
     * Sets type and restyles both options at once. The chosen image becomes fully opaque with a
     * 15sp bold label, and the other becomes half transparent with a 12sp normal label, so exactly
     * one option looks selected.
     */
    private void updateSelect(boolean is5){
        if(is5){
            type = "2";
            iv_500.setAlpha(1.0f);
            iv_1000.setAlpha(0.5f);
            tv_500.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f);
            tv_500.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_1000.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
            tv_1000.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else {
            type = "3";
            iv_1000.setAlpha(1.0f);
            iv_500.setAlpha(0.5f);
            tv_1000.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f);
            tv_1000.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_500.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
            tv_500.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
    /**
     * Starts the carousel at getCount()/2, which is 1073741823, leaving room to scroll far in both
     * directions. Since 1073741823 % 2 = 1, mImgs[1] is the first image selected.
     */
    private void gallryEvent() {
        //创建一个自定义的Adapter
        mAdapter = new GalleryAdapter(this);
        //给Gallery设置一个Adapter
        vGallery.setAdapter(mAdapter);
        //设置没有选中的图片半透明
        vGallery.setUnselectedAlpha(0.5F);
        //设置图片间的空隙
        vGallery.setSpacing(-74);
        vGallery.setOnItemSelectedListener(galleryListener);
        //设置一个默认选中图片的位置
        vGallery.setSelection(mAdapter.getCount() / 2);
    }

    /**
     * Presents the two images as an endless strip: the count is Integer.MAX_VALUE and each
     * position wraps onto mImgs. For example, position 5 shows mImgs[5 % 2], which is mImgs[1].
     */
    private class GalleryAdapter extends BaseAdapter {
        private Context context;
        int mGallerystyle;
        private int selectItem;

        public GalleryAdapter(Context context) {
            this.context = context;
            // Reads the first attribute of R.styleable.Gallery from the current theme as a
            // resource id, defaulting to 0. The TypedArray must be recycled after reading.
            TypedArray typedArray = obtainStyledAttributes(R.styleable.Gallery);
            mGallerystyle = typedArray.getResourceId(0, 0);
            typedArray.recycle();
        }

        //设置选中的position
        public void setSelectItem(int selectItem) {
            // Notifying only on a real change avoids re-laying out every view when the same item
            // is reported selected again.
            if (this.selectItem != selectItem) {
                this.selectItem = selectItem;
                notifyDataSetChanged();
            }
        }

        public int getCount() {
            // Integer.MAX_VALUE makes the strip effectively endless; this works only because
            // getView wraps positions with a modulo.
            return Integer.MAX_VALUE;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = null;
            // Reuses the recycled view when one is given, so every property below, including the
            // layout size, must be set each time.
            if (convertView == null) {
                imageView = new ImageView(context);
            } else {
                imageView = (ImageView) convertView;
            }
            //设置图片
            if (position < 0) {
                // A negative position is shifted by one full cycle before the modulo so the index
                // stays in range.
                position = position + mImgs.length;
            }
            imageView.setImageResource(mImgs[position % mImgs.length]);
            //设置布局
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //设置背景
            imageView.setBackgroundColor(Color.alpha(1));
            //设置布局
            if (selectItem == position) {
                // The selected item is drawn larger, 540x360 pixels against 400x285 for the rest.
                // The comparison uses the position after any shift above.
                imageView.setLayoutParams(new Gallery.LayoutParams(540, 360));
            } else {
                imageView.setLayoutParams(new Gallery.LayoutParams(400, 285));
            }
            return imageView;
        }
    }

    private void updateProgress() {
        LogUtil.e("rightget","mCurPostion=="+mCurPostion);
        if(mCurPostion==1){
            tv_left.setText(mText[0]);
            tv_center.setText(mText[1]);
            tv_right.setText(mText[2]);
        }else if(mCurPostion==0){
            tv_left.setText(mText[2]);
            tv_center.setText(mText[0]);
            tv_right.setText(mText[1]);
        }else if(mCurPostion==2){
            tv_left.setText(mText[1]);
            tv_center.setText(mText[2]);
            tv_right.setText(mText[0]);
        }

    }

    /**
     * On each selection, the adapter enlarges the new item and mCurPostion maps the position onto
     * 0 or 1 before the labels are refreshed.
     */
    private AdapterView.OnItemSelectedListener galleryListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
            mAdapter.setSelectItem(position);
            mCurPostion=position%mImgs.length;
            updateProgress();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    };

    /**
     * 购气集合福利成功弹窗
     */
    private void showMerchanGiveSuccessDialog(String type) {
        // The cancel listener only dismisses the dialog; the screen stays open unless the confirm
        // button is used.
        MerchanGiveSuccessDialog giveDialog = new MerchanGiveSuccessDialog(this, false, type, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        // Confirm cancels the dialog and then finishes the activity, ending the claim flow after a
        // successful submit.
        giveDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveDialog.cancel();
                finish();
            }
        });
        giveDialog.show();
    }
}
