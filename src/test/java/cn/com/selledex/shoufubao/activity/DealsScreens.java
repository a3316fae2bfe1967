package cn.com.selledex.shoufubao.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import cn.com.selledex.shoufubao.testing.App;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** Test support of the deals part's tests: the home menu, list rows and popups. */
public final class DealsScreens {

    private DealsScreens() {
    }

    /**
     * Signs in with the role, opens the home screen and taps its menu entry with the label (the
     * tabs' grids are all in the home screen's pages), and returns the screen the entry starts.
     */
    public static Activity fromHome(String roleType, String label) {
        TabHomeActivityNew home = App.start(roleType, TabHomeActivityNew.class);
        View entry = entry(home.getWindow().getDecorView(), label);
        if (entry == null) {
            throw new AssertionError("no menu entry " + label);
        }
        entry.performClick();
        App.idle();
        return App.follow(home);
    }

    private static View entry(View view, String label) {
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            lay(rv);
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (holder != null && text(holder.itemView, label)) {
                    return holder.itemView;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = entry(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        RecyclerView rv = screen.findViewById(listId);
        lay(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of records the list with the id shows. */
    public static int rows(Activity screen, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData().size();
    }

    /** The newest window that is no activity's, e.g. a popup's content. */
    public static View newestWindow() {
        List<View> views = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews");
        return views.get(views.size() - 1);
    }
}
