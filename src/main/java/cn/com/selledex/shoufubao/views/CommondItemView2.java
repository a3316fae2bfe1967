/*
 * Builds a settings-style row: a RelativeLayout that holds a left title, an optional 1 px bottom
 * divider, and one right-hand widget chosen by the integer riRight_type attribute. The attribute
 * constructor reads the styled attributes, creates the inner ViewStyle with that type and calls
 * buildRight once. buildRight creates the child views, stores them in the outer fields and adds
 * them to this layout, and callers then reach them through the getters. The one-argument
 * constructor skips this step, so for a row made in code every child getter returns null. The
 * radio variant records the user's choice in radioChecked through a listener.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.builder.IStyleable;
import cn.com.selledex.shoufubao.widget.DeviceUtils;

public class CommondItemView2 extends RelativeLayout {

	/**
	 * Set only by the attribute constructor; stays null for rows built with the one-argument
	 * constructor.
	 */
	private ViewStyle mViewStyle = null;
	private int mViewType;

	/**
	 * Heights the text watcher gives the edit box for one line, two lines, and three or more
	 * lines; middleHeight and maxHeight are derived once from mHeight in the constructors and do
	 * not follow later changes to mHeight.
	 */
	private int mHeight;
	private int middleHeight;
	private int maxHeight;
	private TextView mLeftText;
	private EditText mRightEdit;
	private TextView mRightTag;

	private TextView mRightFirstText;
	private TextView mRightSecondText;
	private RadioGroup mRadioGroup;
	private RadioButton mButton1;
	private RadioButton mButton2;

	private TextView mRightTouchMore;
	/**
	 * Holds "1" when the first radio button becomes checked and "0" for any other checked id; null
	 * until the first check change.
	 */
	private String radioChecked;
	private View mLine;
	private VIEWTYPE type;
	private ImageView mRightIn;

	public CommondItemView2(Context context) {
		super(context);

		// Fixed multiples of mHeight; for example, an mHeight of 40 would give 80 and 160.
		middleHeight = mHeight * 2;
		maxHeight = mHeight * 4;

	}

	public CommondItemView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		middleHeight = mHeight * 2;
		maxHeight = mHeight * 4;

		// Centres children vertically when they carry no vertical rule of their own.
		setGravity(Gravity.CENTER_VERTICAL);

		// The TypedArray must stay open until buildRight has read every attribute, so a.recycle()
		// has to come after that call.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CommondItemView2);
		// A missing attribute gives 0, which selects the edit-box layout.
		mViewType = a.getInt(cn.com.selledex.shoufubao.R.styleable.CommondItemView2_riRight_type,
				0);
		// ViewStyle is a non-static inner class, so it needs this outer instance: it writes
		// mLeftText, mRightEdit and the other child fields directly and calls this row's addView
		// and setPadding.
		mViewStyle = this.new ViewStyle(mViewType);
		mViewStyle.buildRight(context, a);
		a.recycle();
	}

	public View getmLine() {
		return mLine;
	}

	public String getRadioChecked() {
		return radioChecked;
	}

	public TextView getmRightTouchMore() {
		return mRightTouchMore;
	}

	public TextView getLeftText() {
		return mLeftText;
	}

	/**
	 * Replaces only the reference; the view already added to the layout stays in place and is not
	 * swapped.
	 */
	public void setLeftText(TextView leftText) {
		this.mLeftText = leftText;
	}

	public EditText getRightEdit() {
		return mRightEdit;
	}

	/**
	 * Only the field changes; the watcher's resizing and getRightEdit then act on the new
	 * reference, not on the edit box shown in the row.
	 */
	public void setRightEdit(EditText rightEdit) {
		this.mRightEdit = rightEdit;
	}

	public TextView getRightTag() {
		return mRightTag;
	}

	public void setRightTag(TextView rightTag) {
		this.mRightTag = rightTag;
	}

	public RadioGroup getmRadioGroup() {
		return mRadioGroup;
	}

	public RadioButton getmButton1() {
		return mButton1;
	}

	public RadioButton getmButton2() {
		return mButton2;
	}

	public TextView getmRightFirstText() {
		return mRightFirstText;
	}

	public TextView getmRightSecondText() {
		return mRightSecondText;
	}

	/**
	 * Holds the attribute values for one row type and builds that type's child views into the
	 * enclosing row.
	 */
	public class ViewStyle implements IStyleable {

		private int paddingLeft;
		private int mType;
		// 左侧标题配置
		private String mLeftTitle;
		private int mLeftTitleSize;
		private int mLeftColor;
		// 第一类右侧编辑内容配置
		private String mRightEditHint;
		private int mRightEditSize;
		private int mRightEditTextColor;
		private int mRightEditHintColor;
		private int mRightEditInputLength;
		private int mRightEditLines;
		/**
		 * 0 makes the edit box numeric; any other value, including the default 1, gives multi-line
		 * text input.
		 */
		private int isNumber;
		private int minHeight;
		/**
		 * When true, the left padding goes on the title only, so the divider spans the full width;
		 * when false, it goes on the whole row and also insets the divider.
		 */
		private boolean lineNoPadding;
		private boolean mRighLinesPadding;
		// 第二类右侧标签、编辑配置共用变量

		private int mPaddingRight;
		// 第二类右侧标签、编辑配置共用变量
		private String mRightTitle;
		private int mRightTitleSize;
		private int mRightTextColor;
		private Drawable mDrawableRes;
		// 第三类右侧RadioGroup配置
		private String mRightRadio1Text;
		private String mRightRadio2Text;
		private int mRightRadioTextColor;
		private int mRightRadioTextSize;
		private Drawable mRightRadioDrawable1;
		private Drawable mRightRadioDrawable2;

		// 第四类右侧双标签配置标签个数始终为2
		private String[] mRightDoubleTitles;
		private int mRightDoubleSize;
		private int[] mRightDoubleTitleColors;
		// 第五类右侧标签（非可点击）加点击文字
		private boolean mHasTouchText;
		private String mRightTouchText;
		private int mRightTouchTextColor;
		private int mRightTouchTextSize;
		private int mRightTouchMinHeight;

		private boolean isShowLine;

		/**
		 * Fixed ids that let RelativeLayout rules (RIGHT_OF, BELOW) and the radio listener refer
		 * to sibling views inside this row.
		 */
		private int id0 = 0x101;
		private int id1 = 0x110;
		private int id2 = 0x111;
		private int id3 = 0x1000;
		private int id4 = 0x1001;
		private int id5 = 0x1002;
		private int id6 = 0x1003;

		/**
		 * Resizes the edit box to its current line count after each edit; it depends on mRightEdit
		 * existing and having RelativeLayout params, which only the edit-box type provides.
		 */
		TextWatcher mTextWatcher = new TextWatcher() {

			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Runs before afterTextChanged in the TextWatcher order, so temp is set by the
				// time afterTextChanged reads it.
				temp = s.toString().trim();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				temp.length();
				// Line count comes from the edit box's current text layout: 1 line maps to
				// mHeight, 2 to middleHeight, and 3 or more (for example 5) to maxHeight.
				int lineCounts = mRightEdit.getLineCount();

				RelativeLayout.LayoutParams mEditParams = (RelativeLayout.LayoutParams) mRightEdit
						.getLayoutParams();
				if (lineCounts <= 1) {
					mEditParams.height = mHeight;
					mRightEdit.setLayoutParams(mEditParams);
				} else if (lineCounts == 2) {
					mEditParams.height = middleHeight;
					mRightEdit.setLayoutParams(mEditParams);
				} else {
					mEditParams.height = maxHeight;
					mRightEdit.setLayoutParams(mEditParams);
				}
			}
		};

		ViewStyle(int type) {
			mType = type;
		}

		/**
		 * Adds the divider first, then the title, then the type-specific right widget; the title
		 * has to exist first because every right widget positions itself with RIGHT_OF its id.
		 */
		public void buildRight(Context context, TypedArray a) {
			mPaddingRight = a.getDimensionPixelOffset(
					R.styleable.CommondItemView2_riRight_padding_right, 0);
			paddingLeft = a.getDimensionPixelOffset(R.styleable.CommondItemView2_riRight_padding_left, 0);
			lineNoPadding = a
					.getBoolean(
							R.styleable.CommondItemView2_riRight_flag_line_padding,
							false);
			isShowLine = a.getBoolean(R.styleable.CommondItemView2_riRight_isShowLine, true);
			// The divider is created even when hidden, so getmLine never returns null after this
			// runs, but the view may not be attached.
			mLine = new View(context);
			mLine.setBackgroundColor(context.getResources().getColor(
					R.color.line_color));
			RelativeLayout.LayoutParams mLineParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Fixed at 1 px regardless of density; ALIGN_PARENT_BOTTOM pins it to the row's lower
			// edge.
			mLineParams.height = 1;
			mLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if (isShowLine) {
				addView(mLine, mLineParams);

			}
			mLeftTitle = a.getString(R.styleable.CommondItemView2_riRight_title);
			// The default 14 is taken as pixels, because getDimensionPixelSize returns its default
			// unconverted.
			mLeftTitleSize = a.getDimensionPixelSize(
					R.styleable.CommondItemView2_riRight_title_size, 14);
			mLeftColor = a.getColor(
					R.styleable.CommondItemView2_riRight_title_color, 0);
			mRightEditLines = a.getInt(
					R.styleable.CommondItemView2_riRight_edit_Lines, 1);
			mRighLinesPadding = a
					.getBoolean(
							R.styleable.CommondItemView2_riRight_edit_Lines_padding,
							false);

			mLeftText = new TextView(context);
			mLeftText.setText(mLeftTitle);
			mLeftText.setTextColor(mLeftColor);
			mLeftText.setId(id0);
			// Sets the raw pixel size on the Paint itself rather than through TextView's scaled
			// setTextSize.
			mLeftText.getPaint().setTextSize(mLeftTitleSize);
			// Row padding also shifts the divider, because it is a MATCH_PARENT child; title
			// padding leaves the divider at full width.
			if (!lineNoPadding) {
				setPadding(paddingLeft, 0, 0, 0);
			} else
				mLeftText.setPadding(paddingLeft, 0, 0, 0);

			LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT);
			// With a multi-line edit box and the padding flag, the title is pinned to the top with
			// a 10 px margin so it lines up with the first text line instead of the row's centre.
			if (mRightEditLines > 1 && mRighLinesPadding) {
				leftParams.addRule(ALIGN_PARENT_TOP, TRUE);
				mLeftText.setGravity(Gravity.TOP);
				leftParams.topMargin = 10;
			} else {
				leftParams.addRule(CENTER_VERTICAL, TRUE);
				mLeftText.setGravity(Gravity.CENTER_VERTICAL);
			}

			mLeftText.setLayoutParams(leftParams);
			addView(mLeftText, leftParams);

			// The type selects the right-hand widget; type 3 and any unknown value fall to default
			// and get only the title and divider.
			switch (mType) {

			case 0:// right_only_edit 右侧只有编辑框

				mRightEditHint = a.getString(R.styleable.CommondItemView2_riRight_edit_hint);
				mRightEditSize = a.getDimensionPixelSize(R.styleable.CommondItemView2_riRight_edit_size, 14);
				mRightEditTextColor = a.getColor(R.styleable.CommondItemView2_riRight_edit_text_color, 0);
				mRightEditHintColor = a.getColor(R.styleable.CommondItemView2_riRight_edit_hint_color, 0);
				// Defaults: at most 100 characters, text input (isNumber 1) and a 45 px minimum
				// height.
				mRightEditInputLength = a.getInt(R.styleable.CommondItemView2_riRight_edit_length, 100);
				isNumber = a.getInt(R.styleable.CommondItemView2_riRight_isNumber, 1);
				minHeight = a.getDimensionPixelSize(
						R.styleable.CommondItemView2_riRight_min_height, 45);

				mRightEdit = new EditText(context);
				LayoutParams mEditParams = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				mEditParams.addRule(RelativeLayout.RIGHT_OF, mLeftText.getId());
				mEditParams.addRule(CENTER_VERTICAL, TRUE);
				if (mRightEditLines > 1 && mRighLinesPadding) {
					mRightEdit.setGravity(Gravity.TOP
							| Gravity.END);
					// leftParams is the same object already attached to the title, so this
					// overrides the earlier 10 px margin at the next layout; for example, a 14 px
					// title size gives a 14 px top margin that matches the edit box's 14 px top
					// padding.
					leftParams.topMargin = mLeftTitleSize;
					// getPaddingLeft here is the row's padding: paddingLeft when lineNoPadding is
					// false, otherwise the row's unchanged padding.
					mRightEdit.setPadding(getPaddingLeft(), mLeftTitleSize,
							mPaddingRight, 0);
				} else {
					mRightEdit.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.END);
					mRightEdit.setPadding(getPaddingLeft(), 0, mPaddingRight, 0);
				}
				mRightEdit.setLayoutParams(mEditParams);
				mRightEdit.setHint(mRightEditHint);
				if (isNumber == 0) {
					mRightEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
				} else {
					mRightEdit.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				}

				// setSingleLine(false) and disabling horizontal scrolling let text wrap onto new
				// lines, so the watcher's line count can grow.
				mRightEdit.setLines(mRightEditLines);
				mRightEdit.setSingleLine(false);
				mRightEdit.setHorizontallyScrolling(false);
				mRightEdit.setMinHeight(minHeight);
				mRightEdit.setBackgroundColor(Color.TRANSPARENT);
				mRightEdit.getPaint().setTextSize(mRightEditSize);
				mRightEdit.setTextColor(mRightEditTextColor);
				// Replaces any existing input filters with a length cap, so typing or pasting
				// stops at mRightEditInputLength characters.
				mRightEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						mRightEditInputLength) });// 控制显示信息长度
				mRightEdit.setHintTextColor(mRightEditHintColor);
				addView(mRightEdit, mEditParams);
				break;

			// The right text gets a trailing compound drawable; a missing riRight_tag yields null,
			// and then no drawable is shown.
			case 1: // riRight_arrows_and_textview 右侧带一个TextView加一个箭头
				mRightTitleSize = a.getDimensionPixelSize(R.styleable.CommondItemView2_mRightTitleSize, 14);
				mRightTitle = a.getString(R.styleable.CommondItemView2_mRightTitle);
				mRightTextColor = a.getColor(R.styleable.CommondItemView2_mRightTitleColor, 0);
				mDrawableRes = a.getDrawable(R.styleable.CommondItemView2_riRight_tag);

				LayoutParams mTagParam = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				mTagParam.addRule(RelativeLayout.RIGHT_OF, mLeftText.getId());
				mRightTag = new TextView(context);
				mRightTag.setText(mRightTitle);
				mRightTag.getPaint().setTextSize(mRightTitleSize);
				mRightTag.setPadding(6, 0, mPaddingRight, 0);
				mRightTag.setCompoundDrawablesWithIntrinsicBounds(null, null,
						mDrawableRes, null);
				// 10 px gap between the text and the trailing drawable; Gravity.RIGHT keeps both
				// against the right padding.
				mRightTag.setCompoundDrawablePadding(10);
				mRightTag.setTextColor(mRightTextColor);
				mRightTag.setGravity(Gravity.RIGHT);
				mTagParam.addRule(RelativeLayout.RIGHT_OF, mLeftText.getId());
				mTagParam.addRule(CENTER_VERTICAL, TRUE);
				addView(mRightTag, mTagParam);

				break;

			case 2:
				mRightRadio1Text = a
						.getString(R.styleable.CommondItemView2_mRightRadio1Text);
				mRightRadio2Text = a
						.getString(R.styleable.CommondItemView2_mRightRadio2Text);
				mRightRadioTextSize = a
						.getDimensionPixelOffset(
								R.styleable.CommondItemView2_mRightRadioTextSize,
								14);
				mRightRadioDrawable1 = a
						.getDrawable(R.styleable.CommondItemView2_mRightRadioDrawable1);
				mRightRadioDrawable2 = a
						.getDrawable(R.styleable.CommondItemView2_mRightRadioDrawable2);
				mRightRadioTextColor = a
						.getColor(
								R.styleable.CommondItemView2_mRightRadioTextColor,
								0);

				// The two buttons share one group, so checking one unchecks the other.
				mRadioGroup = new RadioGroup(context); // 单选按钮
				mRadioGroup.setOrientation(RadioGroup.HORIZONTAL);
				LayoutParams mGroupParam = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mGroupParam.addRule(RelativeLayout.RIGHT_OF, mLeftText.getId());

				mRadioGroup.setLayoutParams(mGroupParam);

				mButton1 = new RadioButton(context);
				// This id is what the listener compares against to decide between "1" and "0".
				mButton1.setId(id2);
				mButton1.setText(mRightRadio1Text);
				mButton1.setTextColor(mRightRadioTextColor);
				mButton1.getPaint().setTextSize(mRightRadioTextSize);
				mButton1.setButtonDrawable(mRightRadioDrawable1);
				mButton1.setPadding(6, 0, 18, 0);
				mRadioGroup.addView(mButton1, mGroupParam);

				mButton2 = new RadioButton(context);
				mButton2.setText(mRightRadio2Text);
				mButton2.setId(id3);
				mButton2.setTextColor(mRightRadioTextColor);
				mButton2.getPaint().setTextSize(mRightRadioTextSize);
				mButton2.setButtonDrawable(mRightRadioDrawable2);
				mButton2.setPadding(6, 0, 0, 0);
				mGroupParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				mRadioGroup.addView(mButton2, mGroupParam);
				mRadioGroup.setPadding(0, 0, mPaddingRight, 0);

				mRadioGroup
						.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(RadioGroup group,
									int checkedId) {
								// Any id other than button 1's, including the -1 reported when the
								// group is cleared, records "0".
								if (checkedId == mButton1.getId()) {
									radioChecked = "1";
								} else {
									radioChecked = "0";
								}

							}
						});
				// These fresh params replace the RIGHT_OF params set earlier, so the group is
				// placed at the right edge and centred vertically.
				mGroupParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				mGroupParam.addRule(CENTER_VERTICAL, TRUE);
				mGroupParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
				addView(mRadioGroup, mGroupParam);
				break;
			case 4: // riRight_textview 右侧带一个TextView

				mRightTitleSize = a.getDimensionPixelSize(
						R.styleable.CommondItemView2_mRightTitleSize, 14);
				mRightTitle = a
						.getString(R.styleable.CommondItemView2_mRightTitle);
				mRightTextColor = a.getColor(
						R.styleable.CommondItemView2_mRightTitleColor, 0);
				mHasTouchText = a.getBoolean(
						R.styleable.CommondItemView2_mHasTouchText, false);
				// The default 135 is taken as pixels, unconverted.
				mRightTouchMinHeight = a.getDimensionPixelOffset(
						R.styleable.CommondItemView2_riRight_min_height_touch,
						135);

				LayoutParams rightTextParam = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				if (mHasTouchText) {
					rightTextParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
				}
				// Aligning to both the title's right and the parent's right edge bounds the tag's
				// width, so long text is cut with an ellipsis on one line.
				rightTextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				rightTextParam.addRule(RelativeLayout.RIGHT_OF,
						mLeftText.getId());
				mRightTag = new TextView(context);
				mRightTag.setLines(1);
				mRightTag.setSingleLine(true);
				mRightTag.setEllipsize(TextUtils.TruncateAt.END);
				mRightTag.setLayoutParams(rightTextParam);
				// The id lets the optional touch text be placed BELOW this tag.
				mRightTag.setId(id6);
				mRightTag.setMinHeight(mRightTouchMinHeight);
				mRightTag.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				mRightTag.setPadding(DeviceUtils.dipToPX(20.0F), 0, mPaddingRight,
						0);

				mRightTag.setText(mRightTitle);
				mRightTag.getPaint().setTextSize(mRightTitleSize);
				mRightTag.setTextColor(mRightTextColor);
				addView(mRightTag, rightTextParam);

				// Only in this case is mRightTouchMore created; otherwise getmRightTouchMore
				// returns null.
				if (mHasTouchText) {// 如果为true，添加控件
					mRightTag.setLines(1);
					mRightTouchTextSize = a
							.getDimensionPixelSize(
									R.styleable.CommondItemView2_mTouchTextSize,
									12);
					mRightTouchTextColor = a
							.getColor(
									R.styleable.CommondItemView2_mTouchTextColor,
									0);
					mRightTouchText = a
							.getString(R.styleable.CommondItemView2_mTouchText);

					RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					moreParams.addRule(ALIGN_PARENT_RIGHT);
					moreParams.addRule(BELOW, mRightTag.getId());
					mRightTouchMore = new TextView(context);
					mRightTouchMore.setLayoutParams(moreParams);
					mRightTouchMore.setText(mRightTouchText);
					// The top padding reuses the right title's size and the bottom padding the
					// touch text's size as spacing in pixels.
					mRightTouchMore.setPadding(0, mRightTitleSize,
							mPaddingRight, mRightTouchTextSize);

					mRightTouchMore.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
					mRightTouchMore.setTextColor(mRightTouchTextColor);
					mRightTouchMore.getPaint().setTextSize(
							mRightTouchTextSize);
					addView(mRightTouchMore, moreParams);

				}
				break;
			case 5:
				mRightDoubleTitles = new String[2];
				mRightDoubleTitles[0] = a
						.getString(R.styleable.CommondItemView2_mRightTitleSecond);
				mRightDoubleTitles[1] = a
						.getString(R.styleable.CommondItemView2_mRightTitleThird);
				mRightDoubleSize = a.getDimensionPixelSize(
						R.styleable.CommondItemView2_mRightDoubleTitleSize, 12);
				mRightDoubleTitleColors = new int[2];
				mRightDoubleTitleColors[0] = a.getColor(
						R.styleable.CommondItemView2_mRightTitleSecondColor, 0);
				mRightDoubleTitleColors[1] = a.getColor(
						R.styleable.CommondItemView2_mRightTitleThirdColor, 0);
				// 右侧两个TextView
				mRightFirstText = new TextView(context);
				mRightFirstText.setId(id4);
				mRightSecondText = new TextView(context);
				mRightSecondText.setId(id5);

				// INVISIBLE keeps the first text's space in the row while hiding it; callers can
				// show it through getmRightFirstText.
				mRightFirstText.setVisibility(INVISIBLE);

				mRightFirstText.setText(mRightDoubleTitles[0]);
				mRightFirstText.setTextColor(mRightDoubleTitleColors[0]);
				mRightFirstText.getPaint().setTextSize(mRightDoubleSize);
				mRightFirstText.setPadding(0, 0, 12, 0);
				// setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is
				// turned back on right after.
				mRightFirstText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				mRightFirstText.getPaint().setAntiAlias(true);

				mRightSecondText.setText(mRightDoubleTitles[1]);
				mRightSecondText.setTextColor(mRightDoubleTitleColors[1]);
				mRightSecondText.getPaint().setTextSize(mRightDoubleSize);
				mRightSecondText.getPaint()
						.setFlags(Paint.UNDERLINE_TEXT_FLAG);
				mRightSecondText.getPaint().setAntiAlias(true);

				// Holds both texts side by side; each gets a 12 px right margin, and the first
				// also has 12 px right padding.
				LinearLayout legalLayout = new LinearLayout(context);
				legalLayout.setOrientation(LinearLayout.HORIZONTAL);
				legalLayout.setGravity(Gravity.CENTER_VERTICAL);
				RelativeLayout.LayoutParams mLinearParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				legalLayout.setLayoutParams(mLinearParams);

				mLinearParams.rightMargin = 12;
				legalLayout.addView(mRightFirstText, mLinearParams);

				mLinearParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				mLinearParams.rightMargin = 12;

				legalLayout.addView(mRightSecondText, mLinearParams);

				RelativeLayout.LayoutParams mEditParams5Right = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				mEditParams5Right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						TRUE);
				mEditParams5Right.addRule(RelativeLayout.CENTER_VERTICAL);

				// Copies the row's current left padding and adds the configured right padding.
				legalLayout
						.setPadding(CommondItemView2.this.getPaddingLeft(), 0, mPaddingRight, 0);
				addView(legalLayout, mEditParams5Right);

				break;

			// Types without a case, such as 3, add nothing after the title and divider.
			default:
				break;

			}

		}

	}

	/**
	 * Ordinals 0 to 5 are the same numbers buildRight's switch tests, though the switch reads the
	 * raw integer attribute, not this enum.
	 */
	public enum VIEWTYPE {
		RIGHT_ONLY_EDITTEXT, RIGHT_ARROWS_AND_TEXTVIEW, RIGHT_RIGHTGROUP, RIGHT_ONLY_ARROWS, RIGHT_TEXTVIEW, RIGHT_DOUBLE_TEXTVIEW
	}

}
