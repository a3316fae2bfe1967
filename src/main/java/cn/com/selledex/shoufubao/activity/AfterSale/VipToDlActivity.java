/*
 * An empty activity built on the shared base activity; its onBack callback ignores every result
 * and tag.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

    public class VipToDlActivity extends AbstractBaseActivity {
        @Override
        protected void onBack(JSONObject resultBean, String tag) {

        }
    }
