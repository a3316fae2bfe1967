package cn.com.selledex.shoufubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryOneDeve;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The few rules the shared data classes carry, read from answers as Gson fills them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClassRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void answerSucceedsOnlyWithCode0000() {
        AddressEntity ok = gson.fromJson(
                "{\"code\":\"0000\",\"desc\":\"ok\",\"resultBean\":{\"dataList\":[{\"name\":\"上海市\",\"code\":\"310000\"}]}}",
                AddressEntity.class);
        assertTrue(ok.isSuccess());
        assertEquals("310000", ok.getResultBean().getDataList().get(0).getCode());
        BaseResponseEntity refused = gson.fromJson("{\"code\":\"0001\",\"desc\":\"no\"}", BaseResponseEntity.class);
        assertFalse(refused.isSuccess());
        assertEquals("no", refused.getDesc());
        assertFalse(gson.fromJson("{}", BaseResponseEntity.class).isSuccess());
    }

    @Test
    public void answerFlagsDecideSpeakerBoxAndOptionalBlocks() {
        AggregateCordEntity.ResultBeanBean free = gson.fromJson(
                "{\"code\":\"0000\",\"resultBean\":{\"terminalBindFlag\":\"1\",\"organicFlag\":\"0\",\"speakersFlag\":\"0\"}}",
                AggregateCordEntity.class).getResultBean();
        assertTrue(free.couldBindSpeakerBox());
        assertFalse(free.couldUnBindSpeakerBox());
        AggregateCordEntity.ResultBeanBean bound = gson.fromJson(
                "{\"code\":\"0000\",\"resultBean\":{\"terminalBindFlag\":\"1\",\"speakersFlag\":\"1\"}}",
                AggregateCordEntity.class).getResultBean();
        assertFalse(bound.couldBindSpeakerBox());
        assertTrue(bound.couldUnBindSpeakerBox());

        ApplyQueryOneDeve.ResultBeanBean flags = gson.fromJson(
                "{\"code\":\"0000\",\"resultBean\":{\"developPersonFlag\":\"1\",\"developPeopleFlag\":\"0\"}}",
                ApplyQueryOneDeve.class).getResultBean();
        assertEquals(View.VISIBLE, flags.developPersonFlagVisible());
        assertEquals(View.GONE, flags.developPeopleFlagVisible());
        assertEquals(View.GONE, flags.upAcccdFlagVisible());
    }
}
