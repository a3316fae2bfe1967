/*
 * Configurable list row with an optional left icon, a large and a small centre title, an optional
 * right icon, right text and right input box, and a bottom divider line. Constructors that take
 * attributes first call initParams, which copies every styled attribute into fields, using -1 or a
 * missing value to mean "not set". Then init inflates the layout, binds the child views through
 * ButterKnife and applies only the values that were set. After that, the public setters and
 * getters work directly on the bound child views, and the stored fields are not read again.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.widget.DeviceUtils;

/**
 * 用法xml引入该自定义控件，在get和set其中的值
 *
 * 自定义LinearLayout 布局控件
 * 参数值：左图标、中间大、中间小、底部黑线、右边图标、输入框hint值...
 */
public class LineView extends LinearLayout {
        private static final String TAG = LineView.class.getName();

        /**
         * 一些基础操作
         *
         * edittext的赋值和获取：
         * LineView lv =findViewById（R.id.lv）;
         *         lv.setEditString("你好");
         *         TextView editView = lv.getEditView();
         * editView.getText().toString()...
         *
         * lv.getEditString();
         *
         * 输入框的输入类型配置，已设置空间整体是否可以使用:见attr的自定义配置
         */

        ImageView ivLineViewLeftIcon;
        /**
         * Child view fields have no access modifier so LineView_ViewBinding can assign them; they
         * are null until init has bound them.
         */
        LinearLayout llLineViewLeft;
        TextView tvLineViewCenterSmall;
        TextView tvLineViewCenterBig;
        LinearLayout llLineViewCenter;
        TextView tvLineViewRight;
        ImageView ivLineViewRight;
        LinearLayout llLineViewRight;
        EditText etLineViewRight;
        View hrLineView;

        private Drawable leftIcon;//左边图标
        private int leftMargin;//左边图标外边距
        private String centerBigTitle;//中间bigtextview的内容
        private String centerSmallTitle;//中间smalltextview的内容
        private int centerBigTitleColor;//中间bigtextview的颜色
        private int centerSmallTitleColor;//中间smalltextview的颜色
        private float centerSmallTitleSize;//中间smalltextview的字体大小
        private float centerBigTitleSize;//中间bigtextview的字体大小
        private int centerHight;//中间高度
        private Drawable rightIcon;//右边图标
        private int rightIconMargin;//右边图标外边距

        private boolean rightIconHide;//右边图标隐藏
        private String rightTitle;//右边textview的内容
        private boolean rightTitleHide;//右边textview的显示或者隐藏
        private int rightTitleColor;//右边textview的颜色
        private float rightTitleSize;//右边textview字大小

        private int rightEditColor;//右边edittext的字体颜色
        private String rightEdit;//右边edittext的hint
        private boolean rightEditHide;//右边edittext的显示或者隐藏
        private float rightEditSize;//右边edittext的字体大小
        private int rightEditInputType;//右边edittext的输入类型

        private boolean hrHide;//底部分线隐藏
        private int hrColor;//底部分线颜色
        private int hrHight;//底部分线高度

        private Context mContext;

        public LineView(Context context) {
                super(context, null);
        }

        public LineView(Context context, AttributeSet attrs) {
                super(context, attrs);
                this.mContext = context;
                this.initParams(attrs);
                this.init();
        }

        public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                this.mContext = context;
                this.initParams(attrs);
                this.init();
        }

        private void init() {
                // Inflating with attachToRoot true returns this LineView itself, so the bind call
                // targets this object and fills the child view fields; every later step in init
                // depends on those fields being set.
                View view = LayoutInflater.from(this.mContext).inflate(R.layout.myview_line_view, this, true);
                ButterKnife.bind(view);
                if (this.leftIcon != null) {
                        //左边图标布局的设置
                        this.ivLineViewLeftIcon.setImageDrawable(this.leftIcon);//图标
                        // -1 is the "not set" default from initParams; any other value is applied
                        // as the same margin on all four sides of the icon.
                        if (this.leftMargin != -1) {
                                this.setMargins(this.ivLineViewLeftIcon, this.leftMargin, this.leftMargin, this.leftMargin, this.leftMargin);//左边距离
                        }
                        ivLineViewLeftIcon.setVisibility(VISIBLE);//显示
                } else {
                        ivLineViewLeftIcon.setVisibility(GONE);//隐藏
                }

                //中间大标题
                this.tvLineViewCenterBig.setText(this.centerBigTitle);//大标题
                //中间高度
                if (this.centerHight != -1) {
                        // The cast to LinearLayout.LayoutParams relies on the centre container
                        // sitting inside a LinearLayout in the inflated layout.
                        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) this.llLineViewCenter.getLayoutParams();
                        llParams.height = centerHight;
                        this.llLineViewCenter.setLayoutParams(llParams);
                }
                if (this.centerBigTitleColor != -1) {
                        this.tvLineViewCenterBig.setTextColor(this.centerBigTitleColor);//大标题
                }
                // Sizes come from getDimensionPixelSize and are already in pixels, hence
                // COMPLEX_UNIT_PX; for example 16sp at a scale of 2 is stored as 32 and applied as
                // 32px.
                if (this.centerBigTitleSize != -1) {
                        this.tvLineViewCenterBig.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.centerBigTitleSize);//大标题字体大小
                }

                //中间小标题
                if (!TextUtils.isEmpty(this.centerSmallTitle)) {
                        this.tvLineViewCenterSmall.setText(this.centerSmallTitle);//小标题
                        if (this.centerSmallTitleColor != -1) {
                                this.tvLineViewCenterSmall.setTextColor(this.centerSmallTitleColor);//小标题颜色
                        }
                        if (this.centerSmallTitleSize != -1) {
                                this.tvLineViewCenterSmall.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.centerSmallTitleSize);//小标题字体大小
                        }
                } else {
                        this.tvLineViewCenterSmall.setVisibility(GONE);
                }

                //画面右边布局图标的设置
                if (!this.rightIconHide) {
                        if (this.rightIcon != null) {
                                this.ivLineViewRight.setImageDrawable(this.rightIcon);//图标
                        }
                        if (this.rightIconMargin != -1) {
                                this.setMargins(this.ivLineViewRight, this.rightIconMargin, this.rightIconMargin, this.rightIconMargin, this.rightIconMargin);//右边边距
                        }
                        ivLineViewRight.setVisibility(VISIBLE);//显示
                } else {
                        ivLineViewRight.setVisibility(GONE);//隐藏
                }

                //画面右边布局文字的设置
                if (!this.rightTitleHide) {
                        // As with the icon, the right text defaults to hidden when lv_right_title
                        // is empty, and an explicit hide value overrides that default.
                        if (!TextUtils.isEmpty(this.rightTitle)) {
                                this.tvLineViewRight.setText(this.rightTitle);//文本
                        }
                        if (this.rightTitleSize != -1) {
                                this.tvLineViewRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.rightTitleSize);//文字大小
                        }
                        if (this.rightTitleColor != -1) {
                                this.tvLineViewRight.setTextColor(this.rightTitleColor);//文字颜色
                        }
                        tvLineViewRight.setVisibility(VISIBLE);//显示
                } else {
                        this.tvLineViewRight.setVisibility(GONE);//隐藏
                }

                //画面右边布局输入框的设置
                if (!this.rightEditHide) {
                        if (!TextUtils.isEmpty(this.rightEdit)) {
                                this.etLineViewRight.setHint(this.rightEdit);
                        }
                        if (this.rightEditSize != -1) {
                                this.etLineViewRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.rightEditSize);//size
                        }
                        if (this.rightEditColor != -1) {
                                this.etLineViewRight.setTextColor(this.rightEditColor);//color
                        }
                        // Only codes 0 to 4 change the input type in setEditInpuType; any other
                        // value keeps the type the layout already has.
                        if (this.rightEditInputType != -1) {
                                this.setEditInpuType(this.rightEditInputType);
                        }
                        etLineViewRight.setVisibility(VISIBLE);//显示
                } else {
                        this.etLineViewRight.setVisibility(GONE);
                }

                //底部分线设置
                if (!this.hrHide) {
                        if (this.hrColor != -1) {
                                this.hrLineView.setBackgroundColor(this.hrColor);//color
                        }
                        if (this.hrHight != -1) {
                                LinearLayout.LayoutParams hrParams = (LinearLayout.LayoutParams) this.hrLineView.getLayoutParams();
                                hrParams.height = hrHight;
                                this.hrLineView.setLayoutParams(hrParams);
                        }
                        hrLineView.setVisibility(VISIBLE);//显示
                } else {
                        this.hrLineView.setVisibility(GONE);
                }

                //小行间距离
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLineViewCenterSmall.getLayoutParams();
                lp.bottomMargin = DeviceUtils.dipToPX(5);
                if (!TextUtils.isEmpty(this.centerBigTitle) && !TextUtils.isEmpty(this.centerSmallTitle)) {
                        this.tvLineViewCenterSmall.setLayoutParams(lp);
                }
        }

        /**
         * 所需的设置的attr参数
         * 需求：左图标、中间大、中间小、底部黑线、右边图标、输入框hint值
         */
        private void initParams(AttributeSet attrs) {

                // The null check returns before any field is set, which leaves the fields at Java
                // defaults (0, null, false) rather than the -1 markers init tests for.
                TypedArray a = this.mContext.obtainStyledAttributes(attrs, R.styleable.LineView);
                if (a == null) {
                        return;
                }
                this.leftIcon = a.getDrawable(R.styleable.LineView_lv_left_icon);

                // getDimension returns a float in pixels and the cast truncates it, for example
                // 10.5px becomes 10.
                this.leftMargin = (int) a.getDimension(R.styleable.LineView_lv_left_margin, -1);

                //中间高度
                this.centerHight = (int) a.getDimension(R.styleable.LineView_lv_center_height, -1);

                this.centerBigTitle = a.getString(R.styleable.LineView_lv_center_big_title);
                this.centerBigTitleColor = a.getColor(R.styleable.LineView_lv_center_big_title_color, -1);
                // getDimensionPixelSize returns an int, which is stored in a float field so it can
                // be compared with -1 and passed straight to setTextSize.
                this.centerBigTitleSize = a.getDimensionPixelSize(R.styleable.LineView_lv_center_big_title_size, -1);

                this.centerSmallTitle = a.getString(R.styleable.LineView_lv_center_small_title);
                this.centerSmallTitleColor = a.getColor(R.styleable.LineView_lv_center_small_title_color, -1);
                this.centerSmallTitleSize = a.getDimensionPixelSize(R.styleable.LineView_lv_center_small_title_size, -1);

                this.rightIcon = a.getDrawable(R.styleable.LineView_lv_right_icon);
                // Each hide flag's default depends on the value read just above it, so these pairs
                // must keep this order.
                this.rightIconHide = a.getBoolean(R.styleable.LineView_lv_right_icon_hide, this.rightIcon == null);
                this.rightIconMargin = (int) a.getDimension(R.styleable.LineView_lv_right_icon_margin, -1);

                this.rightTitle = a.getString(R.styleable.LineView_lv_right_title);
                this.rightTitleColor = a.getColor(R.styleable.LineView_lv_right_title_color, -1);
                this.rightTitleHide = a.getBoolean(R.styleable.LineView_lv_right_title_hide, TextUtils.isEmpty(this.rightTitle));
                this.rightTitleSize = a.getDimensionPixelSize(R.styleable.LineView_lv_right_title_size, -1);

                this.rightEdit = a.getString(R.styleable.LineView_lv_right_edit_hint);
                this.rightEditColor = a.getColor(R.styleable.LineView_lv_right_edit_color, -1);
                this.rightEditHide = a.getBoolean(R.styleable.LineView_lv_right_edit_hide, TextUtils.isEmpty(this.rightEdit));
                this.rightEditSize = a.getDimensionPixelSize(R.styleable.LineView_lv_right_edit_size, -1);
                // Raw integer code, interpreted later by setEditInpuType.
                this.rightEditInputType = a.getInt(R.styleable.LineView_lv_right_edit_input_type, -1);

                this.hrColor = a.getColor(R.styleable.LineView_lv_hr_color, -1);
                this.hrHight = a.getDimensionPixelSize(R.styleable.LineView_lv_hr_height, -1);
                this.hrHide = a.getBoolean(R.styleable.LineView_lv_hr_hide, false);
                // Recycle only after the last read; init runs afterwards and uses only the copied
                // fields.
                a.recycle();
        }

        /**
         * 设置总体的颜色
         */
        public LineView setAllTextColor(int color) {
                // The input box colour is left unchanged; returning this lets calls be chained.
                tvLineViewCenterBig.setTextColor(color);
                tvLineViewCenterSmall.setTextColor(color);
                tvLineViewRight.setTextColor(color);
                return this;
        }

        /**
         * 获取editext的字符串
         */
        public String getEditString(){
                // Removes every space character, for example "12 34 56" returns "123456"; other
                // whitespace such as tabs is kept.
                return etLineViewRight.getText().toString().replace(" ", "");
        }

        /**
         * 设置editext的字符串
         */
        public LineView setEditString(String str){
                etLineViewRight.setText(str);
                return this;
        }

        /**
         * 设置edittext的可写状态
         */
        public LineView setEditable(boolean editable){
                // setFocusableInTouchMode(true) also makes the view focusable, and
                // setFocusable(false) also clears focusable-in-touch-mode, so each branch ends in
                // a consistent state; enabling does not request focus.
                if(editable){
                        etLineViewRight.setFocusableInTouchMode(true);
                        etLineViewRight.setFocusable(true);
                }else {
                        etLineViewRight.setFocusable(false);
                        etLineViewRight.setFocusableInTouchMode(false);
                }
                return this;
        }

        /**
         * 简化代码
         */
        public TextView getTextView(){
                // getTextView and getCenterTextView return the same big title view.
                return tvLineViewCenterBig;
        }
        public TextView getEditView(){
                return etLineViewRight;
        }
        public TextView getRightTextView(){
                return tvLineViewRight;
        }
        public TextView getCenterTextView(){
                return tvLineViewCenterBig;
        }
        public LinearLayout getRightLayout(){
                // Container for the right-side views; this class never changes it itself.
                return llLineViewRight;
        }
        public TextView getSmallTextView(){
                return tvLineViewCenterSmall;
        }
        public ImageView getLeftImageView(){
                return ivLineViewLeftIcon;
        }
        public ImageView getRightImageView(){
                return ivLineViewRight;
        }

        /**
         * 设置边距的函数
         */
        public static void setMargins(View v, int l, int t, int r, int b) {
                // Does nothing when the view has no margin-capable layout params; requestLayout
                // makes the new margins take effect.
                if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        p.setMargins(l, t, r, b);
                        v.requestLayout();
                }

        }

        /**
         * 设置输入框的输入类型
         * @param value 类型序号 0~4
         */
        private void setEditInpuType(int value) {
                // Mapping: 0 plain text, 1 number, 2 password text, 3 phone, 4 email; any other
                // value leaves the input type as it was.
                switch (value) {
                        case 0:
                                this.etLineViewRight.setInputType(InputType.TYPE_CLASS_TEXT);
                                break;
                        case 1:
                                this.etLineViewRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                                break;
                        case 2:
                                this.etLineViewRight.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                break;
                        case 3:
                                this.etLineViewRight.setInputType(InputType.TYPE_CLASS_PHONE);
                                break;
                        case 4:
                                this.etLineViewRight.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                break;
                }
        }
}
