package cn.com.selledex.shoufubao.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

/**
 * The terminal-opening tests' way in: the home screen after sign-in, its menu (home tab) and the
 * 展业 tab's entries, each opening its screen as the app does.
 */
public final class TerminalOpeningHome {

    private TerminalOpeningHome() {
    }

    /** Signs in the role's seed account and opens its home screen. */
    public static TabHomeActivity home(String roleType) {
        App.signIn(roleType);
        Intent intent = new Intent(SfbApplication.getAppContext(), TabHomeActivity.class).putExtra("isshowdialog", "1");
        return App.start(intent, TabHomeActivity.class);
    }

    /** The screen that the home tab's menu entry with the label opens. */
    public static Activity menu(TabHomeActivity home, String label) {
        GridView menu = home.findViewById(R.id.gv_home);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (label.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                return App.follow(home);
            }
        }
        throw new AssertionError("no " + label + " in the menu");
    }

    /** Shows the 展业 tab. */
    public static void openTab(TabHomeActivity home) {
        LinearLayout tabs = home.findViewById(R.id.ll_bottom);
        tabs.getChildAt(1).performClick();
        App.idle();
    }

    /** The screen that the 展业 tab's fixed entry opens. */
    public static Activity entry(TabHomeActivity home, int id) {
        openTab(home);
        home.findViewById(id).performClick();
        return App.follow(home);
    }

    /** The screen that the tile with the label, in one of the 展业 tab's grids, opens. */
    public static Activity tile(TabHomeActivity home, int grid, String label) {
        openTab(home);
        RecyclerView tiles = home.findViewById(grid);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (label.contentEquals(((TextView) tile.findViewById(R.id.tv_text)).getText())) {
                tile.performClick();
                return App.follow(home);
            }
        }
        throw new AssertionError("no " + label + " tile");
    }

    /** The screen the activity started last, as it was asked for (without starting it). */
    public static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }
}
