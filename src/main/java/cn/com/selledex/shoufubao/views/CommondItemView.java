/*
 * Settings-style row built in code as a RelativeLayout: an optional left icon, a title beside it,
 * a right-aligned icon with optional text to its left, and a one-pixel bottom divider. Both
 * constructors fill the style fields (from XML attributes in the two-argument form, field defaults
 * otherwise) before initView creates the children, so the fields must be set before it runs. The
 * row is its own click listener and forwards any click to the registered OnItemClickListener.
 * Setters called after construction update the child views directly.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.widget.DeviceUtils;

public class CommondItemView extends RelativeLayout implements View.OnClickListener {

    private String TAG = "CommondItemView";

    private TextView mTitle;
    private TextView mRightTitle;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;
    private View mLine;

    private RelativeLayout.LayoutParams mLeftParams;
    private RelativeLayout.LayoutParams mMiddleParams;
    private RelativeLayout.LayoutParams mBottomParams;
    private RelativeLayout.LayoutParams mRightParams;
    private RelativeLayout.LayoutParams mRightTitleParams;

    private String title;
    private int titleColor;
    private float titleSize;
    private int rightTitleColor;
    private String rightTitleText;
    private Drawable leftRes;
    private Drawable rightRes;
    private int color;
    private int iconWidth;
    private int rightIconMaringRight;
    private boolean lineNoPadding;
    private boolean hideRightIcon;
    private boolean rightTitleHide;
    private OnItemClickListener mOnItemClickListener;
    private int leftIconPaddingLeft;
    private int rightTitleSize;

    /**
     * Fallback size of the right title in pixels when civ_right_title_size is absent.
     */
    private int textSize = 15;
    /**
     * Ids of the generated children; the RIGHT_OF and LEFT_OF rules in initView refer to the left
     * icon and right icon ids, so those two must stay distinct within this layout.
     */
    private int titleViewId = 0;
    private int leftIconId = 16;
    private int lineViewId = 17;
    private int rightIconId = 256;
    private int rightTitleViewId = 0x101;

    public CommondItemView(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    public String getRightTitleText() {
        return rightTitleText;
    }

    public void setRightTitleText(String rightTitleText) {
        this.rightTitleText = rightTitleText;
        mRightTitle.setText(rightTitleText);
    }

    public void setLeftTitleText(String title) {
        mTitle.setText(title);
    }

    public int getRightTitleColor() {
        return rightTitleColor;
    }

    public void setRightTitleColor(int rightTitleColor) {
        this.rightTitleColor = rightTitleColor;
        // Unlike the XML attribute, which holds a color value, this setter takes a color resource
        // id and resolves it.
        mRightTitle.setTextColor(getResources().getColor(rightTitleColor));
        invalidate();
    }

    public void setRightIcon(Drawable res) {
        rightRes = res;
        mRightIcon.setImageDrawable(res);
    }

    public CommondItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommondItemView);
        title = a.getString(R.styleable.CommondItemView_civ_title);

        // The default -1 is opaque white as an ARGB int, and the line color below uses the same
        // default.
        titleColor = a.getColor(R.styleable.CommondItemView_civ_title_color, -1);

        // getDimension returns pixels, so the fallback is 12 raw pixels, later passed straight to
        // the paint.
        titleSize = a.getDimension(R.styleable.CommondItemView_civ_title_size, 12);

        color = a.getColor(R.styleable.CommondItemView_civ_line_color, -1);

        leftRes = a.getDrawable(R.styleable.CommondItemView_civ_left_icon);

        rightRes = a.getDrawable(R.styleable.CommondItemView_civ_right_icon);

        iconWidth = (int) a.getDimension(R.styleable.CommondItemView_civ_icon_margin, 0);

        rightIconMaringRight = (int) a.getDimension(R.styleable.CommondItemView_civ_right_icon_margin, 0);

        lineNoPadding = a.getBoolean(R.styleable.CommondItemView_civ_line_no_padding, false);

        leftIconPaddingLeft = (int) a.getDimension(R.styleable.CommondItemView_civ_left_padding, 0);

        rightTitleText = a.getString(R.styleable.CommondItemView_civ_right_title);

        // The default 0 is fully transparent.
        rightTitleColor = a.getColor(R.styleable.CommondItemView_civ_right_title_color, 0);

        rightTitleSize = a.getDimensionPixelSize(R.styleable.CommondItemView_civ_right_title_size, textSize);

        hideRightIcon = a.getBoolean(R.styleable.CommondItemView_civ_hide_right_icon, false);

        // The right title stays hidden unless the XML sets this to false.
        rightTitleHide = a.getBoolean(R.styleable.CommondItemView_civ_right_title_hide, true);

        // Recycled before initView, which reads only the copied fields.
        a.recycle();
        initView(context);
        initListener();
    }

    public void initView(Context conext) {
        mTitle = new TextView(conext);
        mTitle.setId(titleViewId);

        mRightIcon = new ImageView(conext);
        mLeftIcon = new ImageView(conext);
        mLeftIcon.setId(leftIconId);
        mLine = new View(conext);
        mLine.setId(lineViewId);
        mRightIcon.setId(rightIconId);
        // The drawable is set in both branches, so setVisibility alone can reveal it later;
        // INVISIBLE keeps the icon's width, so the right title keeps its position.
        if (!hideRightIcon) {
            mRightIcon.setVisibility(VISIBLE);
            mRightIcon.setImageDrawable(rightRes);
        } else {
            mRightIcon.setVisibility(INVISIBLE);
            mRightIcon.setImageDrawable(rightRes);
        }

        mRightTitle = new TextView(conext);
        mRightTitle.setId(rightTitleViewId);
        // A hidden right title gets only 12px of right padding; a shown one gets its text, size
        // and color plus 80dp of left padding before the text.
        if (rightTitleHide) {
            mRightTitle.setVisibility(INVISIBLE);
            mRightTitle.setPadding(0, 0, 12, 0);
        } else {
            mRightTitle.setText(rightTitleText);
            // Paint.setTextSize takes raw pixels, which matches getDimensionPixelSize above.
            mRightTitle.getPaint().setTextSize(rightTitleSize);
            mRightTitle.setTextColor(rightTitleColor);
            mRightTitle.setVisibility(VISIBLE);
            mRightTitle.setPadding(DeviceUtils.dipToPX(80), 0, 12, 0);
        }

        mTitle.setText(title);
        mTitle.setTextColor(titleColor);
        mTitle.getPaint().setTextSize(titleSize);
        mTitle.setGravity(Gravity.CENTER);

        mRightTitle.setSingleLine(true);
        mRightTitle.setEllipsize(TextUtils.TruncateAt.END);

        mLeftIcon.setImageDrawable(leftRes);
        mLine.setBackgroundColor(color);

        // Padding the whole row also insets the bottom divider; with civ_line_no_padding only the
        // left icon is padded, so the divider spans the full width.
        if (!lineNoPadding) {
            setPadding(leftIconPaddingLeft, 0, 0, 0);
        } else {
            mLeftIcon.setPadding(leftIconPaddingLeft, 0, 0, 0);
        }

        // The left icon fills the row height, and its right margin from civ_icon_margin is the gap
        // before the title.
        mLeftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mLeftParams.rightMargin = iconWidth;
        mLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        addView(mLeftIcon, mLeftParams);

        mBottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The divider is fixed at 1 pixel high on every screen density.
        mBottomParams.height = 1;
        mBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        addView(mLine, mBottomParams);

        mMiddleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mMiddleParams.addRule(RelativeLayout.RIGHT_OF, mLeftIcon.getId());
        mMiddleParams.addRule(CENTER_VERTICAL);
        addView(mTitle, mMiddleParams);

        mRightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        mRightParams.addRule(CENTER_VERTICAL);
        mRightParams.rightMargin = rightIconMaringRight;
        addView(mRightIcon, mRightParams);

        mRightTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right title is anchored to the left of the right icon, so its text ends where the
        // icon begins; single-line mode cuts long text with an ending ellipsis.
        mRightTitleParams.addRule(LEFT_OF, mRightIcon.getId());
        mRightTitleParams.addRule(CENTER_VERTICAL);
        addView(mRightTitle, mRightTitleParams);
    }

    public void initListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the row itself are handled, because the children get no listeners; each
        // one is reported as onRightClick with the whole row.
        if (v == this) {
            System.out.println("CommonItemView onClick called");
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onRightClick(this);
            } else {
                Logger.e(TAG, "please implement CommondItemView's OnItemClickListener");
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onRightClick(View view);
    }
}
