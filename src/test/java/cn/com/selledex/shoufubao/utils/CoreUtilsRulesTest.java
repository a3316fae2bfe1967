/*
 * Checks, under Robolectric, the rules of the helpers for dates, form input, masking, tap
 * debouncing, named events and the date-picker dialog. Each test calls the helpers directly and
 * asserts on what they return or on the values its callbacks collect in order. The debounce test
 * moves Robolectric's system clock, and the picker test clicks the dialog's confirm and cancel
 * buttons.
 */
package cn.com.selledex.shoufubao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Dialog;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.datepicker.CustomDatePicker;
import cn.com.selledex.shoufubao.views.datepicker.DateFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import rx.functions.Action1;

/**
 * The rules of the shared helpers that the query, sign-up and terminal screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreUtilsRulesTest {

    @Test
    public void dateRulesOfTheQueryScreens() {
        // A later first date gives 1, an earlier one -1, and an equal one 0; 2024 is a leap year,
        // so February 29 is a valid date.
        assertEquals(1, TimeUtil.compare_date("2024-03-02", "2024-03-01"));
        assertEquals(-1, TimeUtil.compare_date("2024-02-29", "2024-03-01"));
        assertEquals(0, TimeUtil.compare_date("2024-03-01", "2024-03-01"));
        // An empty date (nothing picked yet) blocks nothing.
        assertEquals(0, TimeUtil.compare_date("", "2024-03-01"));
        // The three-argument form parses both dates with the given pattern.
        assertEquals(-1, TimeUtil.compare_date("20240301", "20240302", "yyyyMMdd"));
        // The 15-day limit: the 1st to the 16th is 15 days, across a month end as well.
        assertEquals(15, TimeUtil.dateDiff("2024-01-01", "2024-01-16", "yyyy-MM-dd"));
        // February 2024 has 29 days, so the 28th to March 1st spans two days, not one.
        assertEquals(2, TimeUtil.dateDiff("2024-02-28", "2024-03-01", "yyyy-MM-dd"));
        assertTrue(TimeUtil.getOldDate(0).matches("\\d{4}-\\d{2}-\\d{2}"));
        // The first day of the month is today's "yyyy-MM-" prefix, eight characters, followed by
        // "01".
        assertEquals(TimeUtil.getOldDate(0).substring(0, 8) + "01", TimeUtil.getCurrentMonthFirstDay());
    }

    @Test
    public void inputRulesOfTheFormsAndTerminals() {
        // Mixed-case letters and digits pass; a hyphen fails, and so does an empty string.
        assertTrue(Utils.checkSnCode("ab12CD34"));
        assertFalse(Utils.checkSnCode("AB-1234"));
        assertFalse(Utils.checkSnCode(""));
        // The 18-digit form with an X check character and the 15-digit form both pass, while month
        // 13 fails.
        assertTrue(RegexUtils.rxPersonCard("11010519491231002X"));
        assertTrue(RegexUtils.rxPersonCard("110105491231002"));
        assertFalse(RegexUtils.rxPersonCard("11010519491331002X"));
        // The check is true when a character such as @ appears and false for digits only.
        assertTrue(RegexUtils.compileExChar("1391111@0001"));
        assertFalse(RegexUtils.compileExChar("13911110001"));
        assertTrue(Utils.limitInputKeyWords("银联便利店"));
        // In this example the first four digits are kept and the last two become zeros.
        assertEquals("310100", Utils.editPostCode("310106"));
        // The phone number keeps its first three and last four digits; the 16-digit card keeps
        // four and four, with eight stars between.
        assertEquals("139****0001", Utils.jiamiPhone("13911110001"));
        assertEquals("6222********1234", Utils.jiamiCard("6222000011111234"));
        // Amounts get two decimals, and a minus sign is kept.
        assertEquals("12.50", Utils.dealMoney2dian("12.5"));
        assertEquals("-5.00", Utils.dealMoney2dian("-5"));
    }

    @Test
    public void aRepeatedTapWithinASecondIsDropped() {
        // The first tap on an id returns false and passes; a second tap at the same instant
        // returns true and is dropped. Another id is tracked on its own, and after 1000 ms the
        // first id passes again.
        assertFalse(AntiShake.check(4711));
        assertTrue(AntiShake.check(4711));
        assertFalse(AntiShake.check(4712));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(AntiShake.check(4711));
    }

    @Test
    public void aPickedValueReachesTheScreensListeningOnItsNameUntilTheyClear() {
        final List<String> got = new ArrayList<>();
        RxManager listening = new RxManager();
        // Events reach a listener across RxManager instances, but only those posted under the name
        // it registered. After clear() it gets nothing more, so exactly one value arrives.
        listening.on("KAIHUHANG_CODE", new Action1<String>() {
            @Override
            public void call(String s) {
                got.add(s);
            }
        });
        RxManager picking = new RxManager();
        picking.post("ZHIHANG_CODE", "other");
        picking.post("KAIHUHANG_CODE", "102100099996");
        listening.clear();
        picking.post("KAIHUHANG_CODE", "after");
        assertEquals(1, got.size());
        assertEquals("102100099996", got.get(0));
    }

    @Test
    public void thePickerHandsOnTheDayItShowsKeptWithinItsRange() {
        // setup() brings the activity to resumed, so the dialogs can show.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();
        CustomDatePicker.Callback callback = new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                picked.add(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onTimeCancle() {
                picked.add("cancel");
            }
        };
        long begin = DateFormatUtils.str2Long("2020-01-10", false);
        long end = DateFormatUtils.str2Long("2024-06-15", false);
        // Even with a trailing space, the shown day is handed on unchanged.
        new CustomDatePicker(activity, callback, begin, end, true).show("2023-02-28 ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A date after the end of the range is clamped to the end, 2024-06-15.
        new CustomDatePicker(activity, callback, begin, end, true).show("2025-01-01");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // With false as the last argument, the same day comes back as the first of its month,
        // 2023-02-01.
        new CustomDatePicker(activity, callback, begin, end, false).show("2023-02-28");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        new CustomDatePicker(activity, callback, begin, end, true).show("2023-02-28");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("2023-02-28", picked.get(0));
        assertEquals("2024-06-15", picked.get(1));
        assertEquals("2023-02-01", picked.get(2));
        assertEquals("cancel", picked.get(3));
        // The first dialog has closed after its confirm click.
        assertFalse(dialog.isShowing());
    }
}
