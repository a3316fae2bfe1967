/*
 * Fragment base class that builds a JSON request with addParams, sends it with
 * sendRequestForCallback, and routes the answer back by tag. A non-cancelable progress dialog
 * stays up while the request runs. The parameter object is swapped for an empty one at each send,
 * so anything added afterwards goes into the next request. Answers that arrive after the fragment
 * is detached are dropped. Navigation, toasts and dialogs go through the host activity, which must
 * be a BaseActivity because every such call casts getActivity() to it.
 */
package cn.com.selledex.shoufubao.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.apicomm.BaseSubscriber;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.views.CustomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's fragments that talk to the server, in the way of AbstractBaseActivity: the
 * answer to sendRequestForCallback(handler, titleRes) comes back in onSuccess, which sets code,
 * desc and resultBean and calls onBack or onSimpleBack. Dialogs are shown by the host activity.
 */
public abstract class BaseFragment extends Fragment {

    /** 由底部标签切换的页面通知宿主 */
    public interface OnTabSelectedListener {
        void onTabSelected(Bundle bundle);
    }

    public interface DialogCallback {
        void onDialogClick();
    }

    /**
     * code, desc and resultBean hold the fields of the latest answer seen by onSuccess. Each
     * answer overwrites them, so when two requests overlap they show whichever answer came back
     * last.
     */
    public String code;
    public String desc;
    public JSONObject resultBean;
    /** 商户入口点击后查询认证进度 */
    public boolean isVitify;
    /**
     * Built in onAttach from the attaching context, so it stays null until the fragment is
     * attached.
     */
    public CustomDialog.Builder dialog;

    /**
     * Parameters waiting for the next request. sendRequestForCallback hands this object off and
     * puts a fresh one in its place.
     */
    private JSONObject params = new JSONObject();
    private DialogCallback mDialogCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dialog = new CustomDialog.Builder(context);
    }

    /**
     * A null value removes any earlier mapping for the key, because org.json drops keys put with
     * null. A JSONArray is kept as it is. Any other value is stored as its toString(), so 100
     * becomes "100". Adding the same key twice keeps only the last value.
     */
    public void addParams(String key, Object value) {
        try {
            params.put(key, value == null ? null : value instanceof JSONArray ? value : value.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendRequestForCallback(final String tag, int titleRes) {
        // Takes the pending parameters and resets them before sending, so the request is
        // unaffected by addParams calls made while it is in flight.
        JSONObject request = params;
        params = new JSONObject();
        final BaseActivity activity = (BaseActivity) getActivity();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(titleRes));
        progressDialog.show();
        // The tag is handed to Api.request and passed unchanged to onSuccess, so a fragment with
        // several requests can tell their answers apart.
        Api.request(request, tag, new BaseSubscriber<JSONObject>(false) {
            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                super.onError(e);
            }

            @Override
            public void onSuccess(JSONObject data) {
                progressDialog.dismiss();
                // getActivity() is null once the fragment is detached, and onSuccess casts and
                // uses it, so a late answer is ignored rather than handled.
                if (isAdded()) {
                    BaseFragment.this.onSuccess(data, tag);
                }
            }

            @Override
            public void onToReLogin(String msg) {
                // Uses the activity captured when the request was sent, not the fragment's current
                // host.
                activity.reLoginDialog(msg, true, true);
            }
        });
    }

    /**
     * optString yields "" for a missing code or desc, and optJSONObject yields null when
     * resultBean is absent or is not an object. The re-login check comes first and returns without
     * calling either callback. For example, a success code with a resultBean object goes to
     * onBack, but the same code with resultBean as an array goes to onSimpleBack.
     */
    public void onSuccess(JSONObject jsonData, String tag) {
        code = jsonData.optString("code");
        desc = jsonData.optString("desc");
        resultBean = jsonData.optJSONObject("resultBean");
        if (AbstractBaseActivity.isReLogin(code)) {
            ((BaseActivity) getActivity()).reLoginDialog(desc, true, true);
            return;
        }
        if (Contants.SUCCESS.equals(code) && resultBean != null) {
            onBack(resultBean, tag);
        } else {
            onSimpleBack(jsonData, tag);
        }
    }

    protected abstract void onBack(JSONObject resultBean, String tag);

    /**
     * Does nothing by default. Override it to handle failure codes or answers that carry no
     * resultBean object; it receives the whole answer.
     */
    public void onSimpleBack(JSONObject jsonData, String tag) {
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * A null bundle just means no extras. The slide-in transition is applied after the activity is
     * started.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void setDialogCallback(DialogCallback callback) {
        this.mDialogCallback = callback;
    }

    public void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg, false);
    }

    /**
     * A question with 确定 and 取消; 确定 runs the dialog callback.
     */
    public void showDialog2(String msg) {
        hostWithCallback().showDialogStrMsg(msg);
    }

    /**
     * A notice in the tall dialog; 确定 runs the dialog callback.
     */
    public void showDialog3(String msg) {
        hostWithCallback().showDiyHeightDialog(msg);
    }

    /**
     * The host activity, whose dialogs run this fragment's dialog callback.
     */
    private BaseActivity hostWithCallback() {
        // Each call replaces the host's dialog callback. The wrapper reads mDialogCallback only
        // when the button is clicked, so a callback set after the dialog is shown still runs, and
        // a null one does nothing.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setDialogCallback(new BaseActivity.DialogCallback() {
            @Override
            public void onDialogClick() {
                if (mDialogCallback != null) {
                    mDialogCallback.onDialogClick();
                }
            }
        });
        return activity;
    }

    /**
     * Registers no dialog callback, unlike showDialog2 and showDialog3.
     */
    public void showTipDialog(String msg, String ackMsg) {
        ((BaseActivity) getActivity()).showTipDialog(msg, ackMsg);
    }
}
