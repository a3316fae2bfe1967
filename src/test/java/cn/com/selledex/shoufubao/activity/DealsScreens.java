package cn.com.selledex.shoufubao.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** Test support of the deals part's tests: the home menu, list rows and popups. */
public final class DealsScreens {

    private DealsScreens() {
    }

    /**
     * Signs in with the role, opens the home screen as the sign-in does (TabHomeActivity) and taps
     * its entry with the label (the home menu or a tab's tile: all tabs are in the home screen's
     * pages), and returns the screen the entry starts.
     */
    public static Activity fromHome(String roleType, String label) {
        return fromHome(TabHomeActivity.class, roleType, label);
    }

    /** As {@link #fromHome(String, String)}, from the given home screen. */
    public static Activity fromHome(Class<? extends Activity> homeScreen, String roleType, String label) {
        App.signIn(roleType);
        return fromHome(homeScreen, label);
    }

    /** As {@link #fromHome(Class, String, String)}, for the user signed in already. */
    public static Activity fromHome(Class<? extends Activity> homeScreen, String label) {
        Intent intent = new Intent(SfbApplication.getAppContext(), homeScreen).putExtra("isshowdialog", "1");
        Activity home = App.start(intent, homeScreen);
        if (!open(home.getWindow().getDecorView(), label)) {
            throw new AssertionError("no menu entry " + label);
        }
        App.idle();
        return App.follow(home);
    }

    private static boolean open(View view, String label) {
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            lay(rv);
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (holder != null && text(holder.itemView, label)) {
                    return holder.itemView.performClick();
                }
            }
        } else if (view instanceof AdapterView) {
            AdapterView<?> menu = (AdapterView<?>) view;
            for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getCount(); i++) {
                if (label.equals(menu.getAdapter().getItem(i))) {
                    return menu.performItemClick(null, i, i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (open(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean text(View view, String label) {
        if (view instanceof TextView) {
            return label.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (text(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The row of the list with the id at the position, laid out as on a phone screen. */
    public static View row(Activity screen, int listId, int position) {
        return row(screen.getWindow().getDecorView(), listId, position);
    }

    /** The row of the list with the id in the window (e.g. a popup's), laid out as on a phone screen. */
    public static View row(View window, int listId, int position) {
        RecyclerView rv = window.findViewById(listId);
        lay(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of records the list with the id shows. */
    public static int rows(Activity screen, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData().size();
    }

    /** Where the view's top edge lies in its window, in px. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The newest window that is no activity's, e.g. a popup's content. */
    public static View newestWindow() {
        List<View> views = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews");
        return views.get(views.size() - 1);
    }
}
