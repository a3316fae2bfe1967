/*
 * Collects a merchant's choice of one of three benefit packages, plus a name, phone number and
 * delivery address, and sends them as a request tagged "gasReceivePackHandler". An endlessly
 * scrolling Gallery shows the three package images. Each selection stores the position modulo
 * three in mCurPostion and rotates the three labels so that tv_center shows the chosen package. On
 * commit the fields are validated, the center label is mapped to a type code and the request is
 * sent. onSuccess parses the reply and either opens a success dialog for that type or shows the
 * reply's description as a toast.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class MerchantRightGetActivity2 extends AbstractBaseActivity {


    @BindView(R.id.gallery_user_manuals)
    Gallery vGallery;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_center)
    TextView tv_center;

    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * Index of the selected package in mImgs and mText. It stays within 0..2 because it is only
     * set from position % mImgs.length, and updateProgress reads it.
     */
    private int mCurPostion;
    private GalleryAdapter mAdapter;

    /**
     * Package images, parallel by index to mText; the adapter cycles through them using the
     * position modulo their length.
     */
    private int[] mImgs = {R.drawable.icon_dialog_give_success_200,
            R.drawable.icon_dialog_give_success_500,
            R.drawable.icon_dialog_give_success_1000};
    /**
     * Labels for the same three packages in the same order; the commit handler maps them back to
     * type codes 1, 2 and 3.
     */
    private String[] mText = {"X25", "X10", "X5"};

    /**
     * Set on commit and read again in onSuccess, so the success dialog gets the type that was sent
     * even if the gallery has moved since.
     */
    private String type;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only replies for the package request are handled here; replies with other tags get only
        // the base class handling.
        if ("gasReceivePackHandler".equals(tag)) {
            LogUtils.loge(jsonData.toString());
            RateResultEntity baseEntity = new Gson().fromJson(jsonData.toString(), RateResultEntity.class);
            // A code of "0000" counts as success; any other code shows the server's description
            // instead.
            if ("0000".equals(baseEntity.getCode())) {
                showMerchanGiveSuccessDialog(type);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_rightget);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "权益领取");
        setLeftPreShow(true);
        setIvRightShow(false);
        gallryEvent();
        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Checks run in the order name, phone, phone length, address, and the first
                // failure shows a toast and returns, so no parameters are added until every check
                // passes.
                if (TextUtils.isEmpty(et_name.getText())) {
                    showToast("请输入姓名", false);
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText())) {
                    showToast("请输入手机号", false);
                    return;
                }
                // Only numbers that are too short are rejected; an entry of 11 or more characters
                // passes, and the characters are not checked to be digits.
                if (et_phone.getText().toString().length() < 11) {
                    showToast(R.string.toast_check_phone_length_error, false);
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText())) {
                    showToast("请输入收货地址", false);
                    return;
                }
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("mobile", et_phone.getText().toString());
                addParams("address", et_address.getText().toString());
                addParams("name", et_name.getText().toString());
                // The type comes from the center label, not from mCurPostion: "X25" gives 1, "X10"
                // gives 2, and anything else, including "X5", gives 3.
                String centerString = tv_center.getText().toString();
                if (TextUtils.equals("X25", centerString)) {
                    type = "1";
                } else {
                    type = TextUtils.equals("X10", centerString) ? "2" : "3";
                }
                LogUtil.e("xlee", "type==" + type);
                addParams("type", type);
                // The reply comes back through onSuccess under this same tag.
                sendRequestForCallback("gasReceivePackHandler", R.string.progress_dialog_text_loading);
            }
        });
    }

    private void gallryEvent() {
        mAdapter = new GalleryAdapter(this);
        vGallery.setAdapter(mAdapter);
        vGallery.setUnselectedAlpha(0.5f);
        // Negative spacing makes neighbouring images overlap, and unselected ones are drawn at
        // half opacity.
        vGallery.setSpacing(-74);
        vGallery.setOnItemSelectedListener(galleryListener);
        // Starts in the middle of the endless range so scrolling works both ways. With getCount()
        // at Integer.MAX_VALUE the start is 1073741823, and 1073741823 % 3 is 0, so this position
        // maps to the first package, X25.
        vGallery.setSelection(mAdapter.getCount() / 2);
    }

    private AdapterView.OnItemSelectedListener galleryListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The raw position goes to the adapter, which compares it with the raw getView
            // position; only the modulo is kept for the labels.
            mAdapter.setSelectItem(position);
            mCurPostion = position % mImgs.length;
            updateProgress();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private class GalleryAdapter extends BaseAdapter {

        int mGallerystyle;
        private Context context;
        private int selectItem;

        public GalleryAdapter(Context c) {
            context = c;
            // Reads the theme's gallery item background resource into mGallerystyle, defaulting to
            // 0, and recycles the TypedArray right after.
            TypedArray mAttr = obtainStyledAttributes(R.styleable.Gallery);
            mGallerystyle = mAttr.getResourceId(R.styleable.Gallery_android_galleryItemBackground, 0);
            mAttr.recycle();
        }

        //选中项
        public void setSelectItem(int selectItem) {
            // Skips the refresh when the same item is selected again, which avoids redrawing every
            // visible view for no change.
            if (this.selectItem != selectItem) {
                this.selectItem = selectItem;
                notifyDataSetChanged();
            }
        }

        // Practically endless, so the gallery can be scrolled in both directions
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv = null;
            if (convertView == null) {
                iv = new ImageView(context);
            } else {
                iv = (ImageView) convertView;
            }
            // A negative position is shifted up by the image count before the modulo, so the array
            // index stays in range.
            if (position < 0)
                position += mImgs.length;
            // For example, position 1073741824 gives 1073741824 % 3 = 1, which is the second
            // image.
            iv.setImageResource(mImgs[position % mImgs.length]);
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Color.alpha(1) is 0, so the background is fully transparent.
            iv.setBackgroundColor(Color.alpha(1));
            // The selected item is laid out at 540 by 360 and the rest at 400 by 285. Because
            // views are reused, both branches must set the params.
            if (selectItem == position) {
                iv.setLayoutParams(new Gallery.LayoutParams(540, 360));
            } else {
                iv.setLayoutParams(new Gallery.LayoutParams(400, 285));
            }
            return iv;
        }
    }

    private void updateProgress() {
        LogUtil.e("xlee", "mCurPostion==" + mCurPostion);
        // Puts the chosen package in the center, with its cyclic neighbours on either side; for
        // example, index 2 gives X10, X5, X25 from left to right. Any other index leaves the
        // labels unchanged.
        if (mCurPostion == 1) {
            tv_left.setText(mText[0]);
            tv_center.setText(mText[1]);
            tv_right.setText(mText[2]);
        } else if (mCurPostion == 0) {
            tv_left.setText(mText[2]);
            tv_center.setText(mText[0]);
            tv_right.setText(mText[1]);
        } else if (mCurPostion == 2) {
            tv_left.setText(mText[1]);
            tv_center.setText(mText[2]);
            tv_right.setText(mText[0]);
        }
    }

    private void showMerchanGiveSuccessDialog(String type) {
        // The cancel listener only dismisses the dialog. The confirm button cancels it and also
        // finishes the activity, which ends the flow after a successful claim.
        final MerchanGiveSuccessDialog giveDialog = new MerchanGiveSuccessDialog(
                this, false, type,new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialoginterface) {
                dialoginterface.dismiss();
            }
        });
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
