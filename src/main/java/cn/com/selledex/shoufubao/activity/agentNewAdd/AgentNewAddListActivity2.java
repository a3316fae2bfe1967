/*
 * Activity for adding an agent under the terminal account passed in the terAccountNo extra.
 * onCreate queries "queryAgentProfitModuleHandler". The reply fills the shared dataList of
 * templates and the invoice rate list, and its two flags decide whether the invoice rate row and
 * the serial number row are shown. The user picks a template (the first is preselected) and, if
 * those rows are shown, an invoice rate from a dialog and a serial number. The commit button then
 * sends "addProfitInfoByAgentHandler". moduleId, taxRegistrationCertificate and both flags are
 * shared between onSuccess, the list click handler and click(), so their values at commit time
 * come from the last reply and the last user choice.
 */
package cn.com.selledex.shoufubao.activity.agentNewAdd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @describe 代理商 新增界面2
 */
public class AgentNewAddListActivity2 extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_fapiao_koulv)
    LinearLayout llFapiaoKoulv;
    @BindView(R.id.ll_xuhao_bianhao)
    LinearLayout llXuhaoBianhao;
    @BindView(R.id.et_xuhao_bianhao)
    EditText etXuhaoBianhao;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tv_fapiao_koulv)
    TextView tvFapiaoKoulv;
    /**
     * Null until a successful query reply sets it; both the rate dialog and the dialog's item
     * handler index into it.
     */
    private List<AgentNewEntity2.ResultBeanBean.InvoiceRateListBean> invoiceRateList;
    private String terAccountNo;
    /**
     * Stays 0 until a reply with templates arrives. It is then set to the first template's id and
     * changes on each icon tap.
     */
    private int moduleId;//模板id 点击记录
    /**
     * Holds the code of the chosen rate, while tvFapiaoKoulv shows the matching name.
     */
    private String taxRegistrationCertificate;//发票扣率
    private boolean isShowRateFlag;//发票扣率是否显示
    private boolean isShowCodeFlag;//序号编号是否显示
    @BindView(R.id.tv_agant_set_moudle)
    TextView tv_agant_set_moudle;

    /**
     * Dispatches on tag: the commit result, the template query, or any other tag.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        if ("addProfitInfoByAgentHandler".equals(tag)) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("设置成功", true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        } else if ("queryAgentProfitModuleHandler".equals(tag)) {
            Gson gson = new Gson();
            AgentNewEntity2 agentNewEntity2 = gson.fromJson(jsonData.toString(), AgentNewEntity2.class);
            // The code is compared on the entity itself, so the reply must contain a code field.
            if (agentNewEntity2.getCode().equals("0000")) {
                AgentNewEntity2.ResultBeanBean resultBean = agentNewEntity2.getResultBean();
                // A missing resultBean leaves the rate list null and both flags false, so both
                // optional rows are hidden.
                invoiceRateList = resultBean != null ? resultBean.getInvoiceRateList() : null;
                isShowCodeFlag = resultBean != null && resultBean.isIsShowCodeFlag();
                isShowRateFlag = resultBean != null && resultBean.isIsShowRateFlag();
                // The template area is shown when there is no resultBean or when resultBean allows
                // it; only a resultBean with isShowModule false hides it.
                if (resultBean == null || resultBean.isIsShowModule()) { //是否显示模板
                    sv.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    if (resultBean != null) {
                        // dataList is the same list the adapter holds, so clearing and refilling
                        // it here changes what the list shows.
                        dataList.clear();
                        List<AgentNewEntity2.ResultBeanBean.ProfitModelListBean> list = resultBean.getProfitModelList();
                        if (list != null && list.size() != 0) {
                            dataList.addAll(list);
                        }
                        if (!dataList.isEmpty()) {
                            // Matches ListAdapter, which selects row 0 when it is created. Without
                            // this the first row would look chosen while moduleId kept its old
                            // value.
                            moduleId = dataList.get(0).getId();  //用于保存上传用
                        }
                        // A new adapter and click listener are built on every successful reply,
                        // replacing the previous ones.
                        initView();
                    } else {
                        // Only activityType "0" shows the empty view in this branch; for "1" the
                        // views stay as they are.
                        if ("1".equals(SfbApplication.mUser.getActivityType()) || "1".equals(SfbApplication.mUser.getActivityType())) {
                        } else if ("0".equals(SfbApplication.mUser.getActivityType())) {
                            llEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // When the reply hides templates, activityType "0" swaps the scroll view for
                    // the empty view, while "1" and "2" leave both untouched.
                    if ("1".equals(SfbApplication.mUser.getActivityType()) || "2".equals(SfbApplication.mUser.getActivityType())) {
                    } else if ("0".equals(SfbApplication.mUser.getActivityType())) {
                        sv.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }
                // click() checks the same two flags, so a row that is shown here is also a
                // required field on commit.
                if (isShowRateFlag) {//发票扣率
                    llFapiaoKoulv.setVisibility(View.VISIBLE);
                } else {
                    llFapiaoKoulv.setVisibility(View.GONE);
                }
                if (isShowCodeFlag) { //序号编号
                    llXuhaoBianhao.setVisibility(View.VISIBLE);
                } else {
                    llXuhaoBianhao.setVisibility(View.GONE);
                }
            }
        } else {
            // Other tags reach here; for activityType "0" the empty view is shown.
            if ("1".equals(SfbApplication.mUser.getActivityType()) || "1".equals(SfbApplication.mUser.getActivityType())) {
            } else if ("0".equals(SfbApplication.mUser.getActivityType())) {
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created once and shared by reference with ListAdapter; onSuccess changes it in place.
     */
    private List<AgentNewEntity2.ResultBeanBean.ProfitModelListBean> dataList = new ArrayList<>();


    private void initView() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        final ListAdapter adapter = new ListAdapter(dataList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Drops clicks whose position is past the end of the list, for example after
                // dataList was refilled with fewer templates.
                if (position + 1 > dataList.size()) {
                    return;
                }
                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the
                // holder has no bound position.
                if (position == -1) {
                    return;
                }
                switch (view.getId()) {
                    // Tapping the icon moves the highlight and records that template's id for
                    // commit.
                    case R.id.iv:
                        adapter.setSelection(position);
                        moduleId = dataList.get(position).getId();  //用于保存上传用
                        break;
                    // Tapping the name opens the detail screen with the id as a string extra,
                    // which AgentNewAddDetailAc reads as "moduleId".
                    case R.id.tv_name:
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleId", "" + dataList.get(position).getId());
                        startActivity(AgentNewAddDetailAc.class, bundle);
                        break;
                    default:
                        LogUtils.loge("3");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_new_add2);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "代理商新增");
        setLeftPreShow(true);
        setIvRightShow(false);
        terAccountNo = getIntent().getStringExtra("terAccountNo");
        requestData();
        // For activityType "1" or "2" the template heading and list are hidden, although the query
        // is still sent.
        if ("1".equals(SfbApplication.mUser.getActivityType())||"2".equals(SfbApplication.mUser.getActivityType())){
            tv_agant_set_moudle.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_commit, R.id.tv_fapiao_koulv})
    public void click(View v) {
        // Returns without acting when AntiShake.check returns true for this view id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_commit:
                if (FormatUtil.isStringEmpty(moduleId + "")) {
                    showToast("请选择模板", false);
                    return;
                }
                // The id is sent as decimal text, for example 12 becomes "12".
                addParams("moduleId", moduleId + "");
                LogUtils.loge("moduleId=" + moduleId);
                // The invoice rate is required only while its row is shown, and the request
                // carries its code, not its name.
                if (isShowRateFlag) {//发票扣率
                    if (TextUtils.isEmpty(taxRegistrationCertificate)) {
                        showToast("请选择发票扣率", false);
                        return;
                    }
                    addParams("taxRegistrationCertificate", taxRegistrationCertificate + "");
                }
                if (isShowCodeFlag) {//序号编号
                    // Input is trimmed, so a value of only spaces counts as empty and blocks the
                    // commit.
                    String organizationCode = etXuhaoBianhao.getText().toString().trim();
                    if (TextUtils.isEmpty(organizationCode)) {
                        showToast("请输入序号编号", false);
                        return;
                    }
                    addParams("organizationCode", organizationCode + "");
                }
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("terAccountNo", terAccountNo);
                // The result comes back through onSuccess under the same tag, which shows "设置成功"
                // on "0000".
                sendRequestForCallback("addProfitInfoByAgentHandler", R.string.text_loading_more);
                break;
            case R.id.tv_fapiao_koulv:
                final ArrayList<String> list = new ArrayList<>();
                list.clear();
                // Relies on invoiceRateList having been filled by a query reply. Names keep the
                // list's order, so a dialog index is also an index into invoiceRateList.
                for (int i = 0; i < invoiceRateList.size(); i++) {
                    String name = invoiceRateList.get(i).getName();
                    list.add(name);
                }
                // Copies the names into a String[], the type NormalListDialog is constructed with.
                Object[] objects = list.toArray();
                String[] array = new String[list.size()];
                for (int j = 0; j < objects.length; j++) {
                    array[j] = (String) objects[j];
                }
                final NormalListDialog dialog = new NormalListDialog(AgentNewAddListActivity2.this, array);
                dialog.title("请选择").show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvFapiaoKoulv.setText(invoiceRateList.get(position).getName());
                        taxRegistrationCertificate = invoiceRateList.get(position).getCode();
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Sends the account and terminal account; the reply is handled under the
     * "queryAgentProfitModuleHandler" tag in onSuccess.
     */
    private void requestData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("terAccountNo", terAccountNo);
        sendRequestForCallback("queryAgentProfitModuleHandler", R.string.text_loading_more);
    }


    /**
     * Single-choice list over the list it is given. It keeps one selected index and redraws every
     * row when the index changes.
     */
    public static class ListAdapter extends RecyclerView.Adapter {
        private List<AgentNewEntity2.ResultBeanBean.ProfitModelListBean> datas;


        public OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        /**
         * -1 means no row is selected, but the constructor sets it to 0 at once, so row 0 counts
         * as selected even when the list is empty.
         */
        private int selected = -1; //选中的位置
        public ListAdapter(List<AgentNewEntity2.ResultBeanBean.ProfitModelListBean> datas) {
            this.datas = datas;
            initFirst();
        }

        private void initFirst() {
            this.setSelection(0);
        }

        /**
         * Refreshes every row so the old selection turns gray and the new one blue.
         */
        public void setSelection(int position) {
            this.selected = position;
            this.notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_new_add2, parent, false);
            return new SingleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SingleViewHolder) {

                final SingleViewHolder viewHolder = (SingleViewHolder) holder;
                // The name is passed through Utils.limitLenghString with 15 before it is shown.
                String moduleName = Utils.limitLenghString(datas.get(position).getModuleName(), 15);
                viewHolder.tv_name.setText("" + moduleName);
                // Only the row whose index equals selected gets the blue icon and the selected
                // state; every other row is reset, so reused views do not keep a stale highlight.
                if (this.selected == position) {
                    viewHolder.iv.setImageResource(R.mipmap.icon_choose_blue);
                    viewHolder.itemView.setSelected(true);
                } else {
                    viewHolder.iv.setImageResource(R.mipmap.icon_choose_gray);
                    viewHolder.itemView.setSelected(false);
                }
                // getAdapterPosition is read when the click happens rather than when the row is
                // bound, so the reported index is the row's current one. It can be -1, which the
                // activity's listener ignores. The listener must be set before a click, because it
                // is called without a null check.
                viewHolder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.iv, viewHolder.getAdapterPosition());
                    }
                });
                viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.tv_name, viewHolder.getAdapterPosition());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list on each call, so changes made by the activity show after the
            // next refresh.
            return datas.size();
        }


        class SingleViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            ImageView iv;

            public SingleViewHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }

    }

}
