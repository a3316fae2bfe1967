package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 of the deals part: an agent distributes a range of aggregate codes to a child agent and
 * recalls it, from the 聚合码云音箱分配 / 撤回 entries of the open tab.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceBoxesTest {

    static {
        App.server();
    }

    /** The child-agent list, as the open tab starts it ("1" distributes, none recalls). */
    private static VoiceBoxRecallListActivity agents(String disFlag) throws InterruptedException {
        App.signIn("03");
        Intent intent = new Intent(SfbApplication.getAppContext(), VoiceBoxRecallListActivity.class);
        if (disFlag != null) {
            intent.putExtra("disFlag", disFlag);
        }
        VoiceBoxRecallListActivity list = App.start(intent, VoiceBoxRecallListActivity.class);
        // the search box's first text reaches the list after its 300 ms debounce
        Thread.sleep(400);
        App.idle();
        return list;
    }

    private static Activity chooseRange(Activity agentsList, String start, String end) {
        RecyclerView rv = agentsList.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Activity choose = App.follow(agentsList);
        ((EditText) choose.findViewById(R.id.et_merchant_sn_start)).setText(start);
        ((EditText) choose.findViewById(R.id.et_merchant_sn_end)).setText(end);
        App.click(choose, R.id.btn_next);
        return App.follow(choose);
    }

    @Test
    public void distributesARangeToAChildAgentAndRecallsIt() throws Exception {
        Activity set = chooseRange(agents("1"), "JHM202300000001", "JHM202300000003");
        assertEquals("3", ((TextView) set.findViewById(R.id.tv_termNum)).getText().toString());
        App.click(set, R.id.btn_recall);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        Activity recall = chooseRange(agents(null), "JHM202300000001", "JHM202300000003");
        App.click(recall, R.id.btn_recall);
        assertTrue(App.dialogText(), App.dialogText().contains("撤回成功"));
    }
}
