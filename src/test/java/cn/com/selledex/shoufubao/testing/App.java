package cn.com.selledex.shoufubao.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.selledex.greendao.dao.UserDaoOpt;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.apicomm.BaseSubscriber;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.User;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.server.TestServer;

/**
 * Test support for the app's screens (Robolectric, paused looper) against the server stand-in:
 * the server (started before any app class loads: touch this class in a static initializer or
 * {@code @BeforeClass}), signing in as the app does, starting a screen, and running the main
 * looper until every request sent has been answered and its answer handled.
 */
public final class App {

    /** Accounts of the server's seed data, by role; all have the password {@link #PASSWORD}. */
    public static final String MEMBER = "13800000017";
    public static final String AGENT = "13800000003";
    public static final String SALESMAN = "13800000016";
    public static final String PASSWORD = "abc123";

    private static final long TIMEOUT_MS = 30000;
    /** Requests whose answer is still on its way (the app's io scheduler). */
    private static final AtomicInteger inFlight = new AtomicInteger();

    static {
        TestServer.start();
        final ExecutorService pool = Executors.newCachedThreadPool();
        final Scheduler io = Schedulers.from(new Executor() {
            @Override
            public void execute(final Runnable task) {
                inFlight.incrementAndGet();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            inFlight.decrementAndGet();
                        }
                    }
                });
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return io;
            }
        });
    }

    private App() {
    }

    /** The server's base URL. */
    public static String server() {
        return TestServer.start();
    }

    /**
     * Signs in as LoginActivity does (userLoginHandler with account, password and role; the user,
     * account and token kept as after a sign-in) and returns the user.
     */
    public static User signIn(String accountNo, String password, String roleType) {
        // AntiShake keeps each view id's last tap from test to test while each test's clock starts over
        ReflectionHelpers.<Map<?, ?>>getStaticField(AntiShake.class, "LAST_CLICKS").clear();
        JSONObject params = new JSONObject();
        final AtomicReference<JSONObject> answer = new AtomicReference<>();
        try {
            params.put("accountNo", accountNo);
            params.put("password", password);
            params.put("roleType", roleType);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Api.request(params, "userLoginHandler", new BaseSubscriber<JSONObject>(false) {
            @Override
            public void onSuccess(JSONObject data) {
                answer.set(data);
            }

            @Override
            public void onToReLogin(String msg) {
            }
        });
        idle();
        JSONObject data = answer.get();
        if (data == null || !"0000".equals(data.optString("code"))) {
            throw new AssertionError("sign-in of " + accountNo + " failed: " + data);
        }
        User user = new Gson().fromJson(data.optJSONObject("resultBean").toString(), User.class);
        SfbApplication.mUser = user;
        SfbApplication.APP_INFO_EDIT.putString("accountNo", user.getAccountNo());
        SfbApplication.APP_INFO_EDIT.putString("token", user.getToken());
        SfbApplication.APP_INFO_EDIT.commit();
        UserDaoOpt.insertData(SfbApplication.getAppContext(), user);
        return user;
    }

    /** Signs in the seed account of the role ("17", "03" or "16"). */
    public static User signIn(String roleType) {
        String accountNo = "17".equals(roleType) ? MEMBER : "03".equals(roleType) ? AGENT : SALESMAN;
        return signIn(accountNo, PASSWORD, roleType);
    }

    /** Signs in the seed account of the role, starts the screen and handles its first answers. */
    public static <T extends Activity> T start(String roleType, Class<T> screen) {
        signIn(roleType);
        return start(new Intent(SfbApplication.getAppContext(), screen), screen);
    }

    /** Starts the screen with the intent (created, started, resumed) and handles its answers. */
    public static <T extends Activity> T start(Intent intent, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity started last, as the system would, or fails. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(next, screen);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view of the activity with the id, then handles the answers. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Touches the view as a finger does: scrolls it into sight, sends a down and an up at its centre
     * to its window (which hands them to the view that the point falls on), then handles the
     * answers. Fails when the view measures nothing.
     */
    public static void touch(View view) {
        idle();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " measures "
                    + view.getWidth() + "x" + view.getHeight() + " px: a finger can't touch it");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Touches the view of the activity with the id as a finger does (see {@link #touch(View)}). */
    public static void touch(Activity activity, int id) {
        touch(activity.findViewById(id));
    }

    /**
     * Touches the home screen's bottom tab at the index, then lets its page slide in: a second
     * passes and the screen is drawn (the pager's scroll moves on as it is drawn, which nothing
     * else does here).
     */
    public static void tab(Activity home, int index) {
        touch(((ViewGroup) home.findViewById(R.id.ll_bottom)).getChildAt(index));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = home.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(screen);
        root.draw(screen);
        idle();
    }

    /**
     * Runs the main looper until no request is waiting for its answer and nothing more is due on
     * the main thread; fails after 30 seconds.
     */
    public static void idle() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            main.idle();
            if (inFlight.get() == 0 && main.isIdle()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("requests still unanswered after " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Whether the image view comes to show a picture that Glide loaded (a bitmap made from no
     * resource) rather than its placeholder or error image, within ten seconds.
     */
    public static boolean showsPicture(ImageView view) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == -1) {
                return true;
            }
        }
        return false;
    }

    /** Sets the date picker showing now to the day (month 1 to 12) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(month);
        ((NumberPicker) picker.findViewById(R.id.np_day)).setValue(day);
        picker.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** The texts of the dialogs showing now, newest first (their TextViews, a line each), or "". */
    public static String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog dialog : showing()) {
            texts(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /** Clicks the view showing the text in the newest dialog that has it, then handles the answers. */
    public static void clickDialog(String text) {
        for (Dialog dialog : showing()) {
            View view = find(dialog.getWindow().getDecorView(), text);
            if (view != null) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the dialogs: " + dialogText());
    }

    private static List<Dialog> showing() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
