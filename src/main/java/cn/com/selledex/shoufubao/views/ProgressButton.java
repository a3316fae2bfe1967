/*
 * Composite view that shows a full-width button and, once the button is tapped, replaces it with a
 * spinner and a centred caption inside a RelativeLayout. The two-argument constructor reads the
 * button's and caption's text, colour and size from XML attributes before calling init. init must
 * run after those fields are set, because it copies them into the children. The one-argument
 * constructor leaves them at Java defaults: null text, colour 0, size 0. init creates the three
 * children with fixed ids, lays them out and registers this view as the button's click listener.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.utils.Logger;

public class ProgressButton extends RelativeLayout implements View.OnClickListener{
    private static final String TAG = "ProgressButton";

    /**
     * Fixed ids set in code let the progress bar's LEFT_OF rule point at the text view.
     */
    private int buttonId = 0x111;
    private int middleTextViewId = 0x1000;
    private int progressBarId = 0x1001;

    private Button mButton;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private RelativeLayout.LayoutParams mTextViewLp;
    private RelativeLayout.LayoutParams mButtonLp;
    private RelativeLayout.LayoutParams mProgressLp;

    private int btnTextColor;
    private int btnTextSize;
    private String btnText;

    private int middleTextColor;
    private int middleTextSize;
    private String middleText;

    public ProgressButton(Context context) {
        super(context);
        init(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index 0 to 5, so the order in R.styleable.ProgressButton must be:
        // button text, colour, size, then middle text, colour, size. Missing sizes default to 14
        // and 12 pixels. Missing colours default to 0, which is fully transparent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        this.btnText = typedArray.getString(0);
        this.btnTextColor = typedArray.getColor(1, 0);
        this.btnTextSize = typedArray.getDimensionPixelSize(2, 14);

        this.middleText = typedArray.getString(3);
        this.middleTextColor = typedArray.getColor(4, 0);
        this.middleTextSize = typedArray.getDimensionPixelSize(5, 12);
        typedArray.recycle();
        init(context);
    }


    public void init(Context context){
        mButton = new Button(context);
        mButton.setId(buttonId);
        mButton.setText(btnText);
        mButton.setTextColor(btnTextColor);
        mButton.setBackgroundColor(context.getResources().getColor(R.color.whiteTransparent1));
        // The size is set on the Paint in raw pixels, matching the pixel value from
        // getDimensionPixelSize.
        mButton.getPaint().setTextSize(btnTextSize);

        mTextView = new TextView(context);
        mTextView.setTextColor(middleTextColor);
        mTextView.setText(middleText);
        mTextView.getPaint().setTextSize(middleTextSize);
        // INVISIBLE rather than GONE keeps the text view in the layout, so the progress bar
        // anchored to it has a position even before the click.
        mTextView.setVisibility(INVISIBLE);
        mTextView.setId(middleTextViewId);
        mTextView.setGravity(Gravity.CENTER);


        mProgressBar = new ProgressBar(context);
        mProgressBar.setId(progressBarId);
        mProgressBar.setVisibility(INVISIBLE);

        //布局参数
        mButtonLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mButtonLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mButton,mButtonLp);

        mTextViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTextView,mTextViewLp);

        mProgressLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the spinner directly left of the centred caption, so the two sit together near
        // the middle.
        mProgressLp.addRule(RelativeLayout.LEFT_OF,middleTextViewId);
        addView(mProgressBar,mProgressLp);

        mButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only to mButton in this class, so this branch runs only if this
        // view is also set as its own click listener.
        if (v == this){
            Logger.i(TAG,"onClick BY ProgressButton Layout");

        }else if (v == mButton){
            Logger.i(TAG,"onClick BY button");
            // A one-way swap from button to spinner and caption; this class never makes the button
            // visible again.
            mButton.setVisibility(INVISIBLE);
            mProgressBar.setVisibility(VISIBLE);
            mTextView.setVisibility(VISIBLE);
        }
    }
}
