package cn.com.selledex.shoufubao.contants;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.User;
import cn.com.selledex.shoufubao.views.CustomDialog;

/**
 * Checks on the signed-in user's state before a function opens.
 */
public class CheckStatus {

    /**
     * The real-name status ("status" of the user) decides whether a function may open: "00" and
     * "07" (real name done) go on to the function; "05" (no settlement card yet) goes on only
     * where the function binds the card (jumpByUserStatusMine); "01", "04" and, elsewhere, "05"
     * offer to complete the profile (PerfectInfoActivity); "03" is still being checked and "06"
     * is barred from use, which is only told.
     */
    public static class UserStatus {

        public interface onUserStatusListener {
            void Completed();
        }

        private static final String PERFECT_INFO = "cn.com.selledex.shoufubao.activity.PerfectUserInfo.PerfectInfoActivity";

        private final Fragment mFragment;
        private onUserStatusListener mListener;

        private UserStatus(Fragment fragment) {
            mFragment = fragment;
        }

        public static UserStatus getInstance(Fragment fragment) {
            return new UserStatus(fragment);
        }

        public UserStatus setOnUserStatusListener(onUserStatusListener listener) {
            mListener = listener;
            return this;
        }

        public void jumpByUserStatus(String status) {
            jump(status, false);
        }

        /** As jumpByUserStatus, and a user without a settlement card ("05") goes on as well. */
        public void jumpByUserStatusMine(String status) {
            jump(status, true);
        }

        /** True when the user needs no small-merchant check or has passed it; else tells its state. */
        public boolean checkXwAuthStatus(User user) {
            if (user == null) {
                return false;
            }
            if (!user.needXwAuth()) {
                return true;
            }
            toast("请先完成商户认证（" + user.getXwAuthStatusDesc() + "）");
            return false;
        }

        private void jump(String status, boolean cardStepIsTheFunction) {
            Context context = mFragment.getActivity();
            if (context == null || status == null) {
                return;
            }
            switch (status) {
                case "00":
                case "07":
                    completed();
                    break;
                case "05":
                    if (cardStepIsTheFunction) {
                        completed();
                    } else {
                        offerPerfectInfo(context);
                    }
                    break;
                case "01":
                case "04":
                    offerPerfectInfo(context);
                    break;
                case "03":
                    toast("请等待实名审核通过!");
                    break;
                case "06":
                    toast(context.getString(R.string.text_user_info_limit_error));
                    break;
                default:
                    break;
            }
        }

        private void completed() {
            if (mListener != null) {
                mListener.Completed();
            }
        }

        private void offerPerfectInfo(final Context context) {
            new CustomDialog.Builder(context)
                    .setMessage(R.string.dialog_goto_userinfo_perfect)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClassName(context.getPackageName(), PERFECT_INFO);
                            context.startActivity(intent);
                        }
                    })
                    .create(1)
                    .show();
        }

        private void toast(String message) {
            if (mFragment.getActivity() != null) {
                Toast.makeText(mFragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
