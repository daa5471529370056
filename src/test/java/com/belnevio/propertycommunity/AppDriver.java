package com.belnevio.propertycommunity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.main.MainAdapter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.belnevio.propertycommunity.ui.splash.SplashScreen;
import com.belnevio.propertycommunity.ui.views.calendar.DayView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.PropertyServer;
import unnamed.CalendarDay;

/**
 * Drives the app as its user would, under Robolectric: the stand-in server runs in-process, a
 * screen starts from the intent the app sends, and each step waits until the server's answer has
 * reached the screen.
 */
public final class AppDriver {
    /** Staff of the seed data: in both companies, with every menu. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private static PropertyServer server;
    /** The screens started since the last login, for back(). */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers = new java.util.HashMap<>();
    private static Object serverApp;

    private AppDriver() {
    }

    /**
     * Starts the stand-in server from its seed data, on a free port, once per test (each test has
     * its own application), and points the app's base URL at it. Each test's device has the same
     * external storage, as a phone has: the app keeps that path in static fields from first use.
     */
    public static synchronized PropertyServer server() throws IOException {
        if (serverApp != RuntimeEnvironment.getApplication()) {
            ShadowEnvironment.setExternalStorageDirectory(new File("target/device/storage/emulated/0").getAbsoluteFile().toPath());
            if (server != null) server.stop();
            serverApp = RuntimeEnvironment.getApplication();
            working = new AtomicInteger();
            server = new PropertyServer(0, new File("stubs/server/seed.json"));
            System.setProperty("base_url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the main looper, with its clock, until the condition holds (20 s at most). */
    public static boolean waitFor(Callable<Boolean> condition) {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (Boolean.TRUE.equals(condition.call())) return true;
                Thread.sleep(25);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * Lets pending work and answers arrive for a short while, and until the work the app handed to
     * RxJava's threads (the server's answers, the local store) is done and its results have reached
     * the main thread (20 s at most).
     */
    public static void settle() {
        waitFor(new Callable<Boolean>() {
            int rounds;

            @Override
            public Boolean call() {
                return ++rounds > 20 && working.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /**
     * This test's actions that the app has scheduled on RxJava's threads, without a delay, and that
     * have not run out; each test counts its own, so work an earlier test left behind is not waited for.
     */
    private static AtomicInteger working = new AtomicInteger();

    static {
        RxJavaHooks.setOnIOScheduler(AppDriver::counted);
        RxJavaHooks.setOnComputationScheduler(AppDriver::counted);
        RxJavaHooks.setOnNewThreadScheduler(AppDriver::counted);
    }

    /** The scheduler, counting each action from its scheduling until it has run or is cancelled. */
    private static Scheduler counted(final Scheduler scheduler) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = scheduler.createWorker();
                final CompositeSubscription pending = new CompositeSubscription();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return schedule(action, 0, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public Subscription schedule(final Action0 action, long delay, TimeUnit unit) {
                        if (delay > 0) return worker.schedule(action, delay, unit);
                        final AtomicInteger counter = working;
                        counter.incrementAndGet();
                        final Subscription done = Subscriptions.create(counter::decrementAndGet);
                        pending.add(done);
                        Subscription scheduled = worker.schedule(() -> {
                            try {
                                action.call();
                            } finally {
                                pending.remove(done);
                            }
                        });
                        return Subscriptions.from(scheduled, done);
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                        pending.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        };
    }

    /** Starts a screen from an intent as the system would, up to visible. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The intent of the next screen the app has asked for, or null. */
    public static Intent nextIntent() {
        waitFor(new Callable<Boolean>() {
            int rounds;

            @Override
            public Boolean call() {
                return ++rounds > 120 || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next screen the app has asked for; fails when it asked for none. */
    public static <T extends Activity> T next() {
        Intent intent = nextIntent();
        if (intent == null) throw new AssertionError("no screen was started");
        return start(intent);
    }

    public static <T extends View> T view(Activity activity, int id) {
        T view = (T) activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        return view;
    }

    public static void click(Activity activity, int id) {
        view(activity, id).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        EditText editText = view(activity, id);
        editText.setText(text);
    }

    /** Lays out a list that has not been drawn yet, then taps the row at the position. */
    public static void clickItem(RecyclerView list, int position) {
        clickable(list.getWidth() == 0 ? row(list, position) : rowAt(list, position)).performClick();
        settle();
    }

    /** The view itself when it takes clicks, else its first descendant that does. */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = clickable(((ViewGroup) view).getChildAt(i));
                if (child != null) return child;
            }
        }
        return view instanceof ViewGroup ? null : view;
    }

    /**
     * Taps the main screen's grid item of a second-level menu code and returns the
     * screen it opens (null when it opens none, e.g. a refusal).
     */
    public static <T extends Activity> T openMenu(MainActivity main, final String code) {
        PullLoadMoreRecyclerView grid = view(main, R.id.activity_main_recyclerview);
        final MainAdapter adapter = (MainAdapter) grid.getRecyclerView().getAdapter();
        // The grid may still be filling from the server and the local database.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; adapter.getItems() != null && i < adapter.getItems().size(); i++) {
                    if (code.equals(adapter.getItems().get(i).getSecondMenuCode())) return true;
                }
                return false;
            }
        });
        List<MenuSecond> items = adapter.getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (code.equals(items.get(i).getSecondMenuCode())) {
                // Screens the main screen opened by itself (the sign-in check) are left behind.
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                }
                clickItem(grid.getRecyclerView(), i);
                Intent intent = nextIntent();
                return intent == null ? null : (T) start(intent);
            }
        }
        throw new AssertionError("no menu " + code + " in the grid");
    }

    /** The visible text of a view tree, pieces separated by " | ". */
    public static String text(View view) {
        StringBuilder builder = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) builder.append(text(group.getChildAt(i)));
        }
        return builder.toString();
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The text of the dialog on top, or "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    /**
     * From the launcher as a first-time user: guide, login with the phone and password, and the
     * company picker's first company when the staff has two. Returns the main screen.
     */
    public static MainActivity loginToMain(String phone, String password) throws IOException {
        server();
        controllers.clear();
        Activity screen = start(SplashScreen.class);
        screen = next();
        if (!(screen instanceof com.belnevio.propertycommunity.ui.signin.LoginActivity)) {
            click(screen, R.id.guide_goto);
            screen = next();
        }
        type(screen, R.id.email, phone);
        type(screen, R.id.password, password);
        click(screen, R.id.email_sign_in_button);
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("CompanyDialog");
        if (picker != null) {
            clickItem((RecyclerView) picker.getDialog().findViewById(R.id.fragment_company_recyclerview), 0);
        }
        return next();
    }

    /**
     * Brings back a screen that started another, as the system does when the started screen
     * hands back to it (e.g. a CLEAR_TOP | SINGLE_TOP intent): the screen stops, gets the intent,
     * restarts and resumes, which also ends the exit transition that left its layout suspended.
     */
    public static <T extends Activity> T returnTo(T activity, Intent intent) {
        ActivityController<T> controller = ReflectionHelpers.callConstructor(ActivityController.class,
                ReflectionHelpers.ClassParameter.from(Activity.class, activity),
                ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        controller.pause().stop().newIntent(intent).restart().start().resume();
        settle();
        return activity;
    }

    /**
     * Adds a photo through the app's image picker as its user would: taps the button, picks
     * "从相册选择" (storage mounted, camera and storage granted) and a small JPEG that the
     * device's gallery (a content provider answering its file path) offers, and crops it when the
     * picker asks for cropping.
     */
    public static void addPhoto(Activity activity, int button) throws IOException {
        final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writePhoto(file);
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider() {
            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{file.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity screen = shadowOf(activity);
        while (screen.getNextStartedActivityForResult() != null) {
            // the screens started before this pick
        }
        click(activity, button);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wallpaper).performClick();
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        screen.receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        if (crop != null) {
            writePhoto(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            screen.receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        settle();
    }

    private static void writePhoto(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * The intent of the next screen the app asked for, or null, past the sign-in page that the
     * main screen asks for whenever its location fix arrives.
     */
    public static Intent asked() {
        Intent intent = nextIntent();
        while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().endsWith(".SignPointActivity")) {
            intent = nextIntent();
        }
        return intent;
    }

    /** Starts the next screen the app asked for, past the sign-in page; fails when there is none. */
    public static <T extends Activity> T screen() {
        Intent intent = asked();
        if (intent == null) throw new AssertionError("no screen was started");
        return start(intent);
    }

    /**
     * Taps the drawer row of a first-level menu by its name; returns the screen it opens, or null
     * when it fills the grid with its second-level menus instead.
     */
    public static <T extends Activity> T openFirstMenu(MainActivity main, String name) {
        PullLoadMoreRecyclerView drawer = view(main, R.id.drawer_main_recyclerview);
        List<com.belnevio.propertycommunity.data.model.response.MenuList> menus =
                ((com.belnevio.propertycommunity.ui.main.NavigationAdapter) drawer.getRecyclerView().getAdapter()).getItems();
        for (int i = 0; menus != null && i < menus.size(); i++) {
            if (name.equals(menus.get(i).getFirstMenuName())) {
                clickItem(drawer.getRecyclerView(), i);
                Intent intent = nextIntent();
                return intent == null ? null : (T) start(intent);
            }
        }
        throw new AssertionError("no menu " + name + " in the drawer");
    }

    /** The screen comes back to the front after the one it started has closed. */
    public static void resume(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /**
     * The device's media store as far as a camera intent needs it: the media scanner that turns the
     * camera's file into a content URI answers with the file's own URI.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts the media store stand-in on the device, in place of any earlier one. */
    public static void mediaStore() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Takes a photo with the camera of ImagePicker's chooser dialog on top: the camera and the
     * crop screen the app asks for each write a small picture to the file it names and answer OK.
     */
    public static void takePhoto(Activity activity) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        mediaStore();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        for (int i = 0; i < 2; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
            File file = new File(((android.net.Uri) asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
            settle();
        }
    }

    /** Pulls a list down as the user would: its listener's refresh. */
    public static void pull(PullLoadMoreRecyclerView list) {
        try {
            java.lang.reflect.Field field = PullLoadMoreRecyclerView.class.getDeclaredField("listener");
            field.setAccessible(true);
            PullLoadMoreRecyclerView.OnPullLoadMoreListener listener = (PullLoadMoreRecyclerView.OnPullLoadMoreListener) field.get(list);
            listener.onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        settle();
    }

    /** Runs the services the app has asked to start, as the system would, and lets their answers arrive. */
    @SuppressWarnings("unchecked")
    public static void runServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            if (android.app.IntentService.class.isAssignableFrom(cls)) {
                Robolectric.buildIntentService((Class<android.app.IntentService>) cls, intent).create().handleIntent().destroy();
            } else {
                Robolectric.buildService((Class<android.app.Service>) cls, intent).create().startCommand(0, 1);
            }
            settle();
        }
    }

    /** Hands the result of a screen that has closed to the screen that started it for one. */
    public static void deliverResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The row at the position of a list, laid out as clickItem lays it out, without a tap. */
    public static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return rowAt(list, position);
    }

    /** The row at the position, once the list is scrolled to it and laid out again. */
    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The text of the snackbar the screen shows last, or "". */
    public static String snackbar(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !snackbar(activity.getWindow().getDecorView()).isEmpty();
            }
        });
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String snackbar(View view) {
        String last = view.getId() == android.support.design.R.id.snackbar_text ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inner = snackbar(((ViewGroup) view).getChildAt(i));
            last = inner.isEmpty() ? last : inner;
        }
        return last;
    }

    /** Asks the stand-in server as the app does (api/METHOD with body.data) and returns its answer. */
    public static String ask(String method, String dataJson) throws IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("base_url") + "api/" + method).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"body\":{\"data\":" + dataJson + "}}").getBytes("UTF-8"));
        return new String(http.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Returns to a screen that another was opened over: it stops (its work done), then restarts as back brings it up. */
    public static <T extends Activity> T back(T screen) {
        controllers.get(screen).pause().stop();
        settle();
        controllers.get(screen).restart().resume();
        settle();
        return screen;
    }

    /** The calendar's cell of this date in a view tree, or null. */
    public static DayView dayView(View view, CalendarDay date) {
        if (view instanceof DayView && ((DayView) view).getDate().equals(date)) {
            return (DayView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DayView found = dayView(((ViewGroup) view).getChildAt(i), date);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
