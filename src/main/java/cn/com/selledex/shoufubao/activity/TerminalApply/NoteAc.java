/*
 * Lets the user edit an order note and hands it back through mRxManager's "note" channel, which
 * OrderDetailAc listens to. The starting text comes from the "orderNote" extra, and a counter
 * under the box shows the current length against 50. Tapping the header's right text trims the
 * note, posts it and closes the screen.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

public class NoteAc extends AbstractBaseActivity {
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_dsc)
    TextView tvDsc;

    @Override
    protected void onBack(JSONObject resultBean, String flag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note);
        ButterKnife.bind(this);
        this.initCustomActionBar(R.layout.include_header_right_textview, "备注");
        this.setLeftPreShow(true);
        this.setIvRightShow(false);
        this.setRightTextCharacter("完成");
        String orderNote = getIntent().getStringExtra("orderNote");
        if (!TextUtils.isEmpty(orderNote)) {
            etNote.setText(orderNote);
            // The counter is only set here when a note was passed in; otherwise it keeps whatever
            // text the layout gives it until the first edit.
            tvDsc.setText(orderNote.length() + "/50字");
        }
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String note = etNote.getText().toString().trim();
                // The note is posted before finish so the listener receives it as this screen
                // closes; surrounding spaces are trimmed, so the counter can show more than what
                // is sent.
                mRxManager.post("note", note);
                finish();
            }
        });

        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the raw, untrimmed characters: "ab " shows 3/50字. The 50 is only
                // displayed here and not enforced in this class.
                tvDsc.setText(charSequence.length() + "/50字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
