/*
 * Shows a four-column grid of three shortcut tiles, each of which opens its own settings activity.
 * initView fills the adapter with TabEntity items and installs a click handler. The handler picks
 * the activity by the tile's title, so the titles added to the list and the cases in the switch
 * must match exactly. onSuccess reacts to the same logout tag and "0000" code as the more screen.
 */
package cn.com.selledex.shoufubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.Runmerchar.BindEmailActivity;
import cn.com.selledex.shoufubao.activity.Runmerchar.ConnSetListActivity;
import cn.com.selledex.shoufubao.activity.Runmerchar.VideoPlayListActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TabEntity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RunMercharFragment extends BaseFragment {

    private static final String TAG = "RunMercharFragment";

    private View contentView;
    private ListAdapter0 adapterQ1;
    RecyclerView rvq1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once and reused, but initView below still runs on every call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_run, container, false);
        }
        rvq1 = (RecyclerView) contentView.findViewById(R.id.rv);
        // Each call builds a new adapter and layout manager, so the grid is fully rebuilt whenever
        // the view is created again.
        initView();
        return contentView;
    }

    private void initView() {
        adapterQ1 = new ListAdapter0();
        // With a span of 4 and three tiles, everything fits in a single row and the fourth cell
        // stays empty.
        rvq1.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvq1.setAdapter(adapterQ1);

        // These title strings also serve as the keys in the click switch below, so renaming one
        // here means changing its case too.
        List<TabEntity> datas = new ArrayList<>();
        datas.add(new TabEntity("关联设置", R.drawable.icon_tab_conn_set));
        datas.add(new TabEntity("语音播报", R.drawable.icon_tab_video_play));
        datas.add(new TabEntity("绑定邮箱", R.drawable.icon_tab_bind_email));
        adapterQ1.setNewData(datas);

        adapterQ1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A switch on a String compares with equals, so a title that matches no case falls
                // through to default and nothing opens.
                TabEntity item = (TabEntity) adapter.getItem(position);
                switch (item.getTitle()) {
                    case "关联设置":
                        startActivity(new Intent(getActivity(), ConnSetListActivity.class));
                        break;
                    case "语音播报":
                        startActivity(new Intent(getActivity(), VideoPlayListActivity.class));
                        break;
                    case "绑定邮箱":
                        startActivity(new Intent(getActivity(), BindEmailActivity.class));
                        break;
                    default:
                }
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("deleteAuroraIosHandler".equals(tag)) {
            try {
                // The code is handled as in the more screen: "0000" logs out, and any other value
                // shows desc. A JSONException from a missing key is printed and otherwise ignored.
                if ("0000".equals(jsonData.getString("code"))) {
                    Utils.logout(getActivity());
                } else {
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Binds each TabEntity to the item_tab_merchar__adapter layout; passing null data means the
     * adapter starts empty until setNewData is called.
     */
    public class ListAdapter0 extends BaseQuickAdapter<TabEntity, BaseViewHolder> {
        public ListAdapter0() {
            super(R.layout.item_tab_merchar__adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TabEntity item) {
            // The title goes to the text view under the icon, and the icon resource goes to the
            // image view above it.
            helper.setText(R.id.title_bottom, item.getTitle());
            helper.setImageResource(R.id.icon_top, item.getIconRes());
        }
    }
}
