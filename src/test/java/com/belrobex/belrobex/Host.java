package com.belrobex.belrobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrobex.server.StubServer;
import com.bokecc.sdk.mobile.util.VideoServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The host's part of running the app under Robolectric: the stub server and the setting that points
 * the app at it, the task's activity stack (each activity the app starts is created, each one that
 * finishes is destroyed and its result handed back), and a person's hands: tap, type, back, wait.
 */
public class Host {
    public final StubServer server;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    private final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

    public Host() throws Exception {
        server = new StubServer(new File("stubs/server")).start(0);
        point(server.port());
        // ButterKnife's click debounce is static: a re-enable left queued by an earlier run is gone.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // As the display does, each TextureView of a screen gets its surface when the screen shows.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                surfaces(a.getWindow().getDecorView());
            }

            public void onActivityCreated(Activity a, android.os.Bundle b) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    private static void surfaces(View v) {
        if (v instanceof android.view.TextureView && v.getTag() == null
                && ((android.view.TextureView) v).getSurfaceTextureListener() != null) {
            v.setTag(true);
            ((android.view.TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(
                    new android.graphics.SurfaceTexture(0), 320, 180);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Runs a service that the app started, as the platform does: created once, then each start delivered. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> c = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            if (!services.containsKey(c)) services.put(c, Robolectric.buildService(c, intent).create());
            services.get(c).withIntent(intent).startCommand(0, services.size());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The setting: every request of the app goes to the server on this machine's given port. */
    public static void point(int port) {
        VideoServer.baseUrl = "http://127.0.0.1:" + port;
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
    }

    /** Starts the activity that the manifest names MAIN/LAUNCHER, and lets the app's routing run. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return open(main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
    }

    /** Starts an activity by its intent, as another screen of the app would. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) pop();
            }
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            stack.add(Robolectric.buildActivity(c, intent).setup());
            requests.add(intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void pop() {
        ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
        Intent request = requests.remove(requests.size() - 1);
        ShadowActivity s = shadowOf(c.get());
        c.pause().stop().destroy();
        if (!stack.isEmpty()) {
            Activity under = top();
            if (s.getResultIntent() != null || s.getResultCode() != Activity.RESULT_CANCELED) {
                shadowOf(under).receiveResult(request, s.getResultCode(), s.getResultIntent());
            }
            stack.get(stack.size() - 1).resume();
        }
    }

    /** Runs the main looper until nothing is left to do now, waiting for the server's answers; follows started and finished activities. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            network();
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult next = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next.intent.getComponent() != null) {
                    open(next.intent);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    if (i == stack.size() - 1) pop();
                    else {
                        stack.remove(i).pause().stop().destroy();
                        requests.remove(i);
                    }
                    changed = true;
                }
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                startService(service);
                changed = true;
            }
            if (!changed) return;
        }
    }

    /** Lets time pass on the main looper's clock, the server answering meanwhile. */
    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += 50) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        settle();
    }

    /** Waits (10 s at most) until no request of the app is under way. */
    private static void network() {
        okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 2000 && d.runningCallsCount() + d.queuedCallsCount() > 0; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The root views of the windows that the top activity shows, the top one last (its own, dialogs, popups). */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        List<View> under = new ArrayList<>();
        for (int i = 0; i < stack.size() - 1; i++) under.add(stack.get(i).get().getWindow().getDecorView());
        for (View v : allWindows()) {
            if (under.contains(v)) continue;
            android.content.Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (!(c instanceof Activity) || c == top()) out.add(v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<View> allWindows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) f.get(global)) if (v.isShown()) out.add(v);
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view with that id name or that text, looked up in the top window first. */
    public View find(String what) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = id != 0 ? ws.get(i).findViewById(id) : null;
            if (v == null || !v.isShown()) v = byText(ws.get(i), what);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + what + " on " + screen());
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps a view: its own or its nearest parent's click listener, a tab, or the row of a list it stands in. */
    public void tap(String what) {
        View v = find(what);
        while (!v.hasOnClickListeners() && !(v instanceof com.google.android.material.tabs.TabLayout.TabView)
                && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.hasOnClickListeners() && v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getItemIdAtPosition(at));
        } else {
            v.performClick();
        }
        waitMs(100);
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        waitMs(100);
    }

    /** The back key: to the top window that takes keys (a focusable dialog or popup), else the activity. */
    public void back() {
        List<View> ws = windows();
        View target = null;
        for (int i = ws.size() - 1; i >= 0 && target == null; i--) {
            android.view.ViewGroup.LayoutParams lp = ws.get(i).getLayoutParams();
            if (!(lp instanceof android.view.WindowManager.LayoutParams) || (((android.view.WindowManager.LayoutParams) lp).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) target = ws.get(i);
        }
        if (target != null && top() != null && target != top().getWindow().getDecorView()) {
            target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            top().onBackPressed();
        }
        waitMs(100);
    }

    /** The server drops the connections of these endpoints (URL field names) without an answer. */
    public void drop(String... urlFields) {
        for (String field : urlFields) {
            server.on(field, r -> {
                throw new IllegalStateException("the connection drops without an answer");
            });
        }
    }

    /** Logs in by password from the login screen, reached from the "me" tab of MainActivity. */
    public void login(String phone, String password) {
        if (!(top() instanceof com.belrobex.belrobex.ui.login.LoginActivity)) tap("我的");
        type("et_phone", phone);
        type("et_code", password);
        tap("tv_login_btn");
        waitMs(500);
    }

    /** From the launcher through the consent, the start advert and the guide to MainActivity. */
    public void start() {
        launch();
        waitMs(1200);
        tap("tv_confirm_btn");
        waitMs(5500);
        tap("跳过");
        waitMs(500);
    }

    /** The current activity, the texts shown in its windows and the latest toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder("activity: ").append(top() == null ? "none" : top().getClass().getSimpleName()).append("\ntexts:");
        for (View w : windows()) texts(w, sb);
        return sb.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" [").append(((TextView) v).getText().toString().replace('\n', ' ')).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** A picture of the screen: every shown window drawn in order into one PNG. */
    public void shot(File png) throws Exception {
        List<View> ws = windows();
        if (ws.isEmpty()) return;
        android.util.DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap b = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        for (View w : ws) {
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            c.save();
            c.translate(at[0], at[1]);
            w.draw(c);
            c.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
