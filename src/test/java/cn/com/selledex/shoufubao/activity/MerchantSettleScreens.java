package cn.com.selledex.shoufubao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the merchant-settle tests do on the part's screens: type, read, pick from lists, photos. */
public final class MerchantSettleScreens {

    private MerchantSettleScreens() {
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The list laid out tall enough for all its rows. */
    public static RecyclerView rows(Activity activity, int listId) {
        RecyclerView rv = activity.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The view of the list's row. */
    public static View row(Activity activity, int listId, int position) {
        return rows(activity, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row of the activity's list and handles what follows. */
    public static void clickRow(Activity activity, int listId, int position) {
        row(activity, listId, position).performClick();
        App.idle();
    }

    /**
     * Picks a row on each level of a list screen that opens itself one level deeper, starting at
     * the screen the activity opened, and hands the last level's choice back as the levels do.
     */
    public static void pickPath(Activity from, int listId, int... positions) {
        Activity level = App.follow(from);
        Activity[] levels = new Activity[positions.length];
        for (int i = 0; i < positions.length; i++) {
            levels[i] = level;
            clickRow(level, listId, positions[i]);
            if (i < positions.length - 1) {
                level = App.follow(level);
            }
        }
        for (int i = positions.length - 1; i > 0; i--) {
            giveBack(levels[i - 1], levels[i]);
        }
        giveBack(from, levels[0]);
    }

    /** Picks the rows of the area screens (province, city, area) and hands the area back to the form. */
    public static void area(Activity form, int province, int city, int area) {
        Activity provinces = App.follow(form);
        ((ListView) provinces.findViewById(R.id.lv_common)).performItemClick(null, province, province);
        Activity cities = App.follow(provinces);
        ((ListView) cities.findViewById(R.id.lv_common)).performItemClick(null, city, city);
        Activity areas = App.follow(cities);
        ((ListView) areas.findViewById(R.id.lv_areas)).performItemClick(null, area, area);
        giveBack(cities, areas);
        giveBack(provinces, cities);
        giveBack(form, provinces);
    }

    /** Hands the finished screen's result to the screen that started it. */
    public static void giveBack(Activity to, Activity from) {
        ShadowActivity shadow = shadowOf(from);
        answer(to, shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Answers the screen the activity started for a result, with that request's code (by the
     * request, not its intent: a list screen that opens itself starts equal intents).
     */
    public static void answer(Activity to, int resultCode, Intent data) {
        shadowOf(to).callOnActivityResult(shadowOf(to).getNextStartedActivityForResult().requestCode, resultCode, data);
        App.idle();
    }

    /**
     * Touches the scan button, which shows a picture, sees it open the code scanner and hands the
     * code back as the scanner does.
     */
    public static void scan(Activity activity, int id, String code) {
        assertNotNull("the scan button shows no picture", ((ImageView) activity.findViewById(id)).getDrawable());
        App.touch(activity, id);
        assertEquals(ActivityScanerCode.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    /** Clicks the view, chooses 从相册中取 in the photo sheet and hands a picture back as the album. */
    public static void photo(Activity activity, int id) throws Exception {
        photo(activity, activity.findViewById(id));
    }

    public static void photo(Activity activity, View view) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view.performClick();
        App.idle();
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        int album = items.getCount() - 1;
        items.performItemClick(items.getChildAt(album), album, album);
        App.idle();
        File file = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3096FF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Forgets the taps so far: the screens' repeated-tap guard (AntiShake) keeps each view id's
     * last tap, also of an earlier test whose clock started anew, and would drop the next one.
     */
    public static void forgetTaps() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(AntiShake.class, "LAST_CLICKS").clear();
    }

    /** Chooses the item with the text in the list dialog showing now. */
    public static void choose(String item) {
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < items.getCount(); i++) {
            if (item.contentEquals(((TextView) items.getAdapter().getView(i, null, items)).getText())) {
                items.performItemClick(items.getChildAt(i), i, i);
                App.idle();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the list");
    }

    /** Turns the wheel of the picker dialog showing now to the item and confirms it. */
    public static void pickWheel(String item) {
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        App.clickDialog("确定");
    }
}
