package cn.com.selledex.shoufubao.activity;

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
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.bean.Area;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.testing.App;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the merchant-onboarding tests do on the part's screens: type, pick from lists, photos. */
public final class OnboardingScreens {

    private OnboardingScreens() {
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the row of the activity's list and handles what follows. */
    public static void clickRow(Activity activity, int listId, int position) {
        clickRow((RecyclerView) activity.findViewById(listId), position);
    }

    public static void clickRow(RecyclerView rv, int position) {
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        App.idle();
    }

    /** Lays the list out tall enough for all its rows. */
    public static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** Lets a search box's 300 ms debounce send its query, then handles the answer. */
    public static void debounce() throws InterruptedException {
        Thread.sleep(400);
        App.idle();
    }

    /** Hands the finished screen's result to the screen that started it for one. */
    public static void giveBack(Activity to, Activity from) {
        ShadowActivity shadow = shadowOf(from);
        pick(to, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Answers the screen the activity started for a result, as that picker would. */
    public static void pick(Activity to, int resultCode, Intent data) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, resultCode, data);
        App.idle();
    }

    /** A province with one city (and its area), as the shared area picker hands it back. */
    public static Province province(String code, String name, String cityCode, String cityName, String areaCode, String areaName) {
        Province p = new Province();
        p.setCode(code);
        p.setName(name);
        City c = new City();
        c.setCode(cityCode);
        c.setName(cityName);
        if (areaCode != null) {
            Area a = new Area();
            a.setCode(areaCode);
            a.setName(areaName);
            c.setAreas(Collections.singletonList(a));
        }
        p.setCities(Collections.singletonList(c));
        return p;
    }

    /** Chooses "从相册中取" in the photo sheet that is open and hands the picture back as the album. */
    public static void album(Activity activity, Uri photo) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        int album = items.getCount() - 1;
        items.performItemClick(items.getChildAt(album), album, album);
        App.idle();
        pick(activity, Activity.RESULT_OK, new Intent().setData(photo));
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

    /** A small picture file, as the album hands one back. */
    public static Uri photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3096FF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
