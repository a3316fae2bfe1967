/*
 * Each create inflates a new dialog from the same layout and fills it from the builder's current
 * settings, so one builder can make several dialogs. A text view gets its text only when that text
 * is non-empty and is hidden otherwise. A button without a listener, the close control included,
 * dismisses the dialog. A button with a listener leaves dismissing to that listener, which
 * receives the dialog and the button's DialogInterface constant.
 */
package cn.com.selledex.shoufubao.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

/**
 * The app's message dialog: a message, and by its kind a title, a tip line and one or two
 * buttons. A Builder holds what was set on it and makes a dialog of a kind with create(type):
 * 0 message and one button; 1 message and two buttons; 2 and 5 title, message and one button;
 * 3 and 4 title, message, tip line and two buttons.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * Used for the dialog and to resolve string resources in setMessage(int).
         */
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence tips;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Null leaves the layout's own color; a set value overrides it.
         */
        private Integer positiveColor;
        private Integer negativeColor;
        private Integer msgColor;
        private boolean messageCenter;
        /**
         * Title and message show by default; these flags can only hide them.
         */
        private boolean titleVisible = true;
        private boolean msgVisible = true;
        private boolean showCha;
        private DialogInterface.OnClickListener chaListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // Resolved at once with getText, so styled resource text keeps its spans.
            this.message = context.getText(message);
            return this;
        }

        public Builder setTips(CharSequence tips) {
            this.tips = tips;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButtonColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setNegativeButtonColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setMsgColor(int color) {
            this.msgColor = color;
            return this;
        }

        public Builder setMessageCenter(boolean center) {
            this.messageCenter = center;
            return this;
        }

        public Builder setTitleVisible(boolean visible) {
            this.titleVisible = visible;
            return this;
        }

        public Builder setMsgVisible(boolean visible) {
            this.msgVisible = visible;
            return this;
        }

        /** Whether the dialog shows its close control (×) at the top. */
        public Builder setShowCha(boolean showCha) {
            this.showCha = showCha;
            return this;
        }

        /** What the close control does; without one it dismisses the dialog. */
        public Builder setChaButton(DialogInterface.OnClickListener listener) {
            this.chaListener = listener;
            return this;
        }

        public CustomDialog create(int type) {
            final CustomDialog dialog = new CustomDialog(context);
            // requestWindowFeature must come before setContentView, or Dialog throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            // Kinds outside 0–5 get neither a title nor a second button, like kind 0. For example,
            // kind 4 makes withTitle and twoButtons both true.
            boolean withTitle = type == 2 || type == 3 || type == 4 || type == 5;
            boolean twoButtons = type == 1 || type == 3 || type == 4;

            // findViewById on the dialog only finds these views after setContentView, which is why
            // the layout is set first.
            TextView cha = dialog.findViewById(R.id.tv_dialog_cha);
            cha.setVisibility(showCha ? View.VISIBLE : View.GONE);
            // The close control keeps its layout text and color and is reported as BUTTON_NEUTRAL.
            // It gets a click handler even when hidden.
            button(dialog, cha, cha.getText(), chaListener, DialogInterface.BUTTON_NEUTRAL, null);
            TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
            // A title needs a titled kind, titleVisible and non-empty text. For example, kind 1
            // with a title set still hides it.
            show(tvTitle, withTitle && titleVisible ? title : null);
            TextView tvMessage = dialog.findViewById(R.id.tv_dialog_message);
            show(tvMessage, msgVisible ? message : null);
            // Without setMessageCenter(true) the message aligns to the start, overriding any
            // gravity from the layout.
            tvMessage.setGravity(messageCenter ? Gravity.CENTER : Gravity.START);
            if (msgColor != null) {
                tvMessage.setTextColor(msgColor);
            }
            TextView tvTips = dialog.findViewById(R.id.tv_dialog_tips);
            // Tips text is ignored for every kind except 3 and 4.
            show(tvTips, type == 3 || type == 4 ? tips : null);

            Button positive = dialog.findViewById(R.id.btn_dialog_positive);
            // The positive button is shown for every kind, with a fixed label when none was set.
            button(dialog, positive, positiveText == null ? "确定" : positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE, positiveColor);
            Button negative = dialog.findViewById(R.id.btn_dialog_negative);
            // A two-button kind still shows one button if setNegativeButton was not called or was
            // given null text.
            if (twoButtons && negativeText != null) {
                button(dialog, negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, negativeColor);
            } else {
                negative.setVisibility(View.GONE);
            }
            // Not shown yet; the caller shows it.
            return dialog;
        }

        private static void show(TextView view, CharSequence text) {
            // TextUtils.isEmpty treats null and "" alike, so both hide the view.
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }

        private static void button(final CustomDialog dialog, TextView button, CharSequence text,
                                   final DialogInterface.OnClickListener listener, final int which, Integer color) {
            button.setText(text);
            if (color != null) {
                button.setTextColor(color);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener decides whether to dismiss; otherwise the dialog stays
                        // open.
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
