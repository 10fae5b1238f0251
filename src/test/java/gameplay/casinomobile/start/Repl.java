/*
 * Runs the app under Robolectric as an interactive device. run() starts a GameServer on 18080,
 * launches the launcher activity and then reads one action a line from standard input. For each
 * action it acts, settles the looper against real time, and prints a report. launch(), close() and
 * sync() do the system's work with activities, keeping stack and intents as parallel lists.
 * windows() orders the activity, dialogs and popups bottom to top; find() searches them top first,
 * and the action methods act on what it returns. Each report prints lines prefixed ACTIVITY,
 * FRAGMENT, DIALOG, POPUP, NOTIFICATION, TOAST, TEXT, WEB, TAGS and SCREEN, and ends with END.
 */
package gameplay.casinomobile.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import gameplay.casinomobile.controls.media.VideoViewLocal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host: launches the app's launcher activity as a device would and plays a person's actions,
 * one a line from standard input, running the main looper in step with real time between them.
 * After each action it prints what is on screen and saves target/screens/NNN-action.png.
 * Not a test (surefire's name patterns skip it); {@link Main} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowResourceNames.class)
public class Repl {

    /**
     * Real time given to the app after each action; "wait <ms>" replaces it for that one action.
     */
    private static final long SETTLE_MS = 600;
    /** How long a local clip plays on the device before it ends (the stand-in's clips are a few bytes). */
    private static final long CLIP_MS = 2000;

    /** The task's activities, front last, each with the intent that started it. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * intents.get(i) belongs to stack.get(i); launch() and close() add and remove both at the same
     * index, so the two lists stay aligned.
     */
    private final List<Intent> intents = new ArrayList<>();
    private Application app;
    /**
     * The number of toasts already reported, so a report prints TOAST only when a new one has
     * appeared.
     */
    private int toasts;
    /**
     * Numbers the screenshots, giving names such as 000-splash, 001-start, 002-tap.
     */
    private int shots;
    /**
     * Filled by texts() during one report and emptied after it is printed.
     */
    private final StringBuilder tags = new StringBuilder();
    /** The local clips playing, each with the clock time it started. */
    private final Map<VideoView, Long> clips = new HashMap<>();

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the game server deals with the app's own bet types, which need the Android runtime
        new stubs.gameserver.GameServer(18080).start();
        // a device's clock shows today's date (the bet history and the report search by it)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The launcher intent names no component; launch() resolves it to the app's own launcher
        // activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // the connectivity broadcast a device keeps sticky: a receiver gets it when it registers
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        launch(launcher);
        // One idle runs what the first activity posted while starting, before the splash is
        // reported.
        shadowOf(Looper.getMainLooper()).idle();
        report("splash");
        // A longer first settle of 1.5 s gives the splash time to move on before the "start"
        // report.
        settle(1500);
        report("start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // readLine returns null at end of input, which ends the loop just as quit does.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            System.out.println("> " + line);
            // At most two parts, so "type name some words" keeps "name some words" whole as the
            // rest.
            String[] words = line.split("\\s+", 2);
            String verb = words[0], rest = words.length > 1 ? words[1] : "";
            if (verb.equals("quit"))
                break;
            // Reset on every line, so a wait affects only its own action.
            long settle = SETTLE_MS;
            try {
                switch (verb) {
                    case "tap": tap(rest); break;
                    case "type": type(rest); break;
                    case "tick": tick(rest); break;
                    case "pick": pick(rest); break;
                    case "swipe": swipe(rest); break;
                    case "back": back(); break;
                    // A wait only changes the settle time. A value that is not a number throws
                    // NumberFormatException, which the catch below reports as CRASH.
                    case "wait": settle = Long.parseLong(rest); break;
                    case "show": break;
                    case "js": js(rest); break;
                    case "push": push(rest); break;
                    default:
                        System.out.println("ERR actions: tap <id|text|tag>, type <id|hint> <text>, tick <id|text>, pick <id> <n|text|yyyy-mm-dd>,"
                                + " swipe <id|text> left|right|up|down, back, wait <ms>, show, js <method> [json args], push <title> | <body>, quit");
                }
            } catch (Refused e) {
                // A refused action prints ERR and the loop goes on. Any other throwable counts as
                // the app crashing.
                System.out.println("ERR " + e.getMessage());
            } catch (Throwable e) {
                crash(e);
            }
            // Acting, settling and reporting each have their own catch, so a crash in one step
            // still lets the others run for that line.
            try {
                settle(settle);
            } catch (Throwable e) {
                crash(e);
            }
            try {
                report(verb);
            } catch (Throwable e) {
                crash(e);
                // A report that throws prints END itself, so whoever reads the output still sees
                // the block close.
                System.out.println("END");
            }
        }
        while (!stack.isEmpty()) // those below the front one are paused already
            close(stack.size() - 1, false);
        System.out.println("BYE");
    }

    /** A refused action: no such view, or not the kind the action needs. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** An exception out of the app's code (on a device the app would close); the run goes on. */
    private static void crash(Throwable e) {
        // Walks to the innermost cause; the check against e itself stops at a cause that points
        // back to its own exception.
        while (e.getCause() != null && e.getCause() != e)
            e = e.getCause();
        System.out.println("CRASH " + e);
        // Prints the first frame from the app's code outside this package, where the exception
        // most directly came from the app.
        for (StackTraceElement frame : e.getStackTrace())
            if (frame.getClassName().startsWith("gameplay.casinomobile") && !frame.getClassName().startsWith("gameplay.casinomobile.start")) {
                System.out.println("CRASH at " + frame);
                break;
            }
        e.printStackTrace();
    }

    // Activities: what the system does when the app starts or finishes one

    private Activity front() {
        // null once the stack is empty, for example after the app finishes its last activity.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        // The resolved activity is used only when the intent names no component, and only if it
        // belongs to this app; otherwise name stays null.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null && info.activityInfo.packageName.equals(app.getPackageName()) ? info.activityInfo.name : null;
        // A permission request is answered by granting everything asked for. The zero-filled
        // results array reads as PERMISSION_GRANTED, which is 0, for each permission.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && front() != null) {
            // the system's permission dialog, answered "Allow"
            ShadowActivity.PermissionsRequest request = shadowOf(front()).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            front().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            System.out.println("PERMISSION allowed " + String.join(", ", request.requestedPermissions));
            return;
        }
        // An intent with no activity in this app, such as a browser link, is printed as OUTSIDE
        // and is not started.
        if (name == null || intent.getComponent() != null && !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("OUTSIDE " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        // With FLAG_ACTIVITY_CLEAR_TASK the whole stack closes and nothing below resumes.
        // Otherwise the current front is paused and stopped, as when a new screen covers it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!stack.isEmpty())
                close(stack.size() - 1, false);
        else if (front() != null)
            stack.get(stack.size() - 1).pause().stop();
        // The class loads through the app's class loader with its static initializers run.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name, true, app.getClassLoader());
        // setup() takes the new activity through create, start and resume, and makes it visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        intents.add(intent);
    }

    private void close(int index, boolean resumeBelow) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent intent = intents.remove(index);
        Activity activity = controller.get();
        // Only a resumed activity is paused here; ones below the front were paused and stopped
        // when launch() covered them.
        if (activity.isResumed())
            controller.pause();
        controller.stop().destroy();
        // Only the activity on top, with one below it, hands back a result and resumes that one.
        // Closing an activity in the middle, or the last one, stops here.
        if (!resumeBelow || index == 0 || index != stack.size())
            return;
        try {
            // receiveResult throws when the activity below did not start this one for a result;
            // that case is ignored.
            shadowOf(stack.get(index - 1).get()).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        } catch (RuntimeException e) {
            // not started for a result
        }
        // restart() then resume() brings the activity below back to the front, as returning to it
        // on a device would.
        stack.get(index - 1).restart().resume();
    }

    /** Starts what the app asked to start and closes what it finished. */
    private boolean sync() throws ClassNotFoundException {
        boolean changed = false;
        Intent next;
        // All pending start requests are launched before finishing activities are looked at.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            launch(next);
            changed = true;
        }
        // Walks from the top down, so removing index i does not shift the entries still to be
        // checked.
        for (int i = stack.size() - 1; i >= 0; i--)
            if (stack.get(i).get().isFinishing()) {
                close(i, true);
                changed = true;
            }
        // true tells settle() to run again, since a newly started or resumed activity may start or
        // finish more.
        return changed;
    }

    /** Runs the main looper in step with the clock for ms, so network callbacks and timers land. */
    private void settle(long ms) throws Exception {
        // The end time in wall-clock milliseconds; the loop runs at least once even when ms is 0.
        long end = System.nanoTime() / 1000000 + ms;
        do {
            // Each turn advances the looper's clock by 10 ms and then sleeps 10 ms of real time.
            // The looper keeps roughly level with the clock, so posts from network threads land
            // near when they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (View root : windows())
                scroll(root);
            play(front() == null ? null : front().getWindow().getDecorView());
            sync();
            Thread.sleep(10);
        } while (System.nanoTime() / 1000000 < end);
        // Once the time is up, idling and syncing repeat until no activity starts or closes, so
        // chains of launches settle.
        shadowOf(Looper.getMainLooper()).idle();
        while (sync())
            shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's part in a local clip the app started: it ends after CLIP_MS, and the completion listener the app set hears so. */
    private void play(View view) {
        // Only VideoViewLocal views are timed; every other view is just walked for children.
        if (view instanceof VideoViewLocal) {
            ShadowVideoView clip = shadowOf((VideoView) view);
            long now = SystemClock.uptimeMillis();
            // A clip that is not playing is forgotten, so its two seconds count from zero when the
            // app starts it again.
            if (clip.getCurrentVideoState() != ShadowVideoView.START)
                clips.remove(view);
            else if (clips.putIfAbsent((VideoView) view, now) != null && now - clips.get(view) >= CLIP_MS) {
                clips.remove(view);
                ((VideoView) view).pause(); // no longer playing, until the app starts it again
                // With no completion listener the clip is still paused; nothing else is told.
                if (clip.getOnCompletionListener() != null)
                    clip.getOnCompletionListener().onCompletion(null);
            }
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                play(((ViewGroup) view).getChildAt(i));
    }

    /** What drawing a frame does for a view that scrolls on its own (a pager turning, a drawer sliding): Robolectric draws none. */
    private static void scroll(View view) {
        // computeScroll is what drawing calls so a Scroller-driven view can advance; calling it on
        // each settle turn moves pagers and drawers along.
        view.computeScroll();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                scroll(((ViewGroup) view).getChildAt(i));
    }

    // Windows: the activity, then the dialogs on show and the popups shown over it or them, in the order they came (top last)

    private List<View> windows() {
        // roots starts with the activity's window; shown dialogs are gathered separately and
        // placed later.
        List<View> roots = new ArrayList<>(), dialogs = new ArrayList<>();
        if (front() != null)
            roots.add(front().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.getWindow() != null)
                dialogs.add(dialog.getWindow().getDecorView());
        // The window manager's views come in the order they were added. A dialog's view takes its
        // place in that order; a shown popup joins only if it shares an application window token
        // with a window already taken. Dialogs not found there are appended last. For example, an
        // activity, then a dialog, then a popup on the dialog gives those three in that order.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews())
            if (dialogs.remove(root) || popup(root) && root.isShown()
                    && roots.stream().anyMatch(r -> r.getApplicationWindowToken() == root.getApplicationWindowToken()))
                roots.add(root);
        roots.addAll(dialogs);
        return roots;
    }

    /** A PopupWindow's window: a sub-window of the one it was shown on. */
    private static boolean popup(View root) {
        // Windows whose params are not WindowManager.LayoutParams get type 0, which lies outside
        // the sub-window range.
        int type = root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    /** A popup's content, inside the frames PopupWindow puts around it. */
    private static View content(View popup) {
        // Unwraps PopupWindow's inner frame classes while each frame holds one child, and stops at
        // the app's own view.
        while (popup.getClass().getName().startsWith("android.widget.PopupWindow$") && ((ViewGroup) popup).getChildCount() == 1)
            popup = ((ViewGroup) popup).getChildAt(0);
        return popup;
    }

    /** By id name (the app's, else the system's), else by text, hint, description or tag (whole first, then part); the top window first. */
    private View find(String key) {
        // getIdentifier returns 0 for an unknown name; an id is then tried among the system's own
        // ids.
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        if (id == 0) // a view of the system's own layout (a date picker dialog's datePicker)
            id = app.getResources().getIdentifier(key, "id", "android");
        // Three passes over all windows: pass 0 matches the id, pass 1 whole text, hint,
        // description or tag, pass 2 part of text or hint. Within each pass the top window comes
        // first, so a whole match in a lower window beats a part match on top.
        for (int exact = 0; exact < 3; exact++)
            for (int w = windows().size() - 1; w >= 0; w--) {
                View found = find(windows().get(w), key, id, exact);
                if (found != null)
                    return found;
            }
        throw new Refused("no view " + key);
    }

    private View find(View view, String key, int id, int pass) {
        // A hidden view is skipped together with everything inside it.
        if (!view.isShown())
            return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i), found = null;
                // a page scrolled out of sight sideways (a carousel's next page) is not there to touch
                if (view.getWidth() == 0 || child.getWidth() == 0
                        || child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + view.getWidth())
                    found = find(child, key, id, pass);
                if (found != null)
                    return found;
            }
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        String hint = view instanceof TextView && ((TextView) view).getHint() != null ? ((TextView) view).getHint().toString() : "";
        String description = view.getContentDescription() != null ? view.getContentDescription().toString() : "";
        // Pass 0 needs a resolved id. In pass 1 a tag counts only on a view with no id. Pass 2
        // compares lower-cased text, so "pla" finds "Play Now".
        boolean match = pass == 0 ? id != 0 && view.getId() == id
                : pass == 1 ? text.equalsIgnoreCase(key) || hint.equalsIgnoreCase(key) || description.equalsIgnoreCase(key)
                        || view.getId() == View.NO_ID && view.getTag() instanceof String && key.equalsIgnoreCase((String) view.getTag()) // a spot built in code: its bet type
                : text.toLowerCase().contains(key.toLowerCase()) || hint.toLowerCase().contains(key.toLowerCase());
        return match ? view : null;
    }

    // Actions

    private void tap(String key) throws Exception {
        View view;
        try {
            view = find(key);
        } catch (Refused e) {
            // When no view matches, the key is tried as a notification's title or text; if that
            // fails too, the original refusal is thrown.
            if (!openNotification(key))
                throw e;
            return;
        }
        // A tap on linked text clicks the ClickableSpan that covers the key. at is where the key
        // sits; Math.max keeps the span range non-negative when it is absent, and the at >= 0
        // check then clicks nothing.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int at = text.toString().toLowerCase().indexOf(key.toLowerCase());
            for (ClickableSpan span : text.getSpans(Math.max(at, 0), Math.max(at, 0) + key.length(), ClickableSpan.class))
                if (at >= 0) {
                    span.onClick(view);
                    System.out.println("OK tapped link " + key);
                    return;
                }
        }
        View target = view;
        // Climbs to the nearest ancestor that is clickable or has its own touch listener, so a
        // label inside a row taps the row.
        while (!target.isClickable() && !listens(target) && target.getParent() instanceof View) // a view that takes touches itself keeps them
            target = (View) target.getParent();
        // An AdapterView, or a climb that reached the root without finding a clickable view, falls
        // back to the found view. clickItem then works through the found view's own list.
        if (target instanceof AdapterView.OnItemClickListener || !target.isClickable())
            target = view;
        boolean clicked = clickItem(target);
        if (!clicked && target == view) // nothing of its own takes it: the finger lands on what is drawn there (a lobby card's cover)
            clicked = touchAt(view);
        System.out.println("OK tap " + name(target) + " -> " + clicked);
    }

    /** Whether the app gave the view a touch listener of its own (a racetrack spot). */
    private static boolean listens(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null)
                return false;
            Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return touch.get(listeners) != null;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** A finger's tap on the middle of the view, through the window as a person's would land. */
    private boolean touchAt(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre in window coordinates: at (20,100) with size 200×80 it is (120,140).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point, sent to the root, so the window's own dispatch
        // picks the view under it.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        return view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A row of a list is clicked through its list, as a touch on it would be. */
    private boolean clickItem(View view) {
        // A row of a list that is not a spinner is clicked through performItemClick with its
        // position and id, so the list's item listener runs.
        if (view.getParent() instanceof AdapterView && !(view.getParent() instanceof AbsSpinner)) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            return list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        // An enabled view without a click listener gets a down and up at (1,1) in its own
        // coordinates, which reaches an onTouchEvent the view handles itself.
        if (!view.hasOnClickListeners() && view.isEnabled()) { // a bet spot takes the touch itself
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            return view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        return view.performClick();
    }

    private void type(String rest) {
        // The first word is the key and the rest, spaces included, is the text; with no text the
        // field is emptied.
        String[] words = rest.split("\\s+", 2);
        View view = find(words[0]);
        if (!(view instanceof EditText))
            throw new Refused(name(view) + " is no text field");
        // Focus goes to the field before its text is set.
        view.requestFocus();
        ((EditText) view).setText(words.length > 1 ? words[1] : "");
        System.out.println("OK typed into " + name(view));
    }

    private void tick(String key) {
        View view = find(key);
        if (!(view instanceof CompoundButton))
            throw new Refused(name(view) + " is no box");
        // performClick toggles the box and runs its listeners; the state printed is read
        // afterwards.
        view.performClick();
        System.out.println("OK " + name(view) + " " + (((CompoundButton) view).isChecked() ? "ticked" : "unticked"));
    }

    private void pick(String rest) {
        String[] words = rest.split("\\s+", 2);
        View view = find(words[0]);
        // With no item given, "0" picks the first position.
        String item = words.length > 1 ? words[1] : "0";
        if (view instanceof DatePicker && item.matches("\\d+-\\d+-\\d+")) { // a day picked in the calendar (the dialog's OK sets it)
            String[] date = item.split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
            System.out.println("OK picked " + date((DatePicker) view) + " on " + name(view));
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // a number is the item's position, not a text to look for
            int position = item.matches("\\d+") && Integer.parseInt(item) < list.getCount() ? Integer.parseInt(item) : -1;
            for (int i = 0; i < list.getCount() && position < 0; i++)
                if (item.equals(String.valueOf(i)) || String.valueOf(list.getItemAtPosition(i)).toLowerCase().contains(item.toLowerCase()))
                    position = i;
            if (position < 0)
                throw new Refused("no item " + item);
            if (list instanceof AbsSpinner)
                ((AbsSpinner) list).setSelection(position, false); // the selection lands on the next layout, with its row
            else {
                // A ListView holds only its visible rows, so the child index is the position minus
                // the first visible position.
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                if (row == null) { // a finger scrolls the row into view first
                    list.setSelection(position);
                    // Measuring and laying out at the current size makes the list build rows for
                    // the new selection without waiting for a frame.
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    row = list.getChildAt(position - list.getFirstVisiblePosition());
                }
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
            System.out.println("OK picked " + position + " of " + name(view));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            View row = null;
            // An item such as "3 btn_x" means row 3 and then, inside it, the view with id btn_x;
            // pass 0 matches by id only.
            String part = item.matches("\\d+ \\S+") ? item.split(" ")[1] : null; // a button inside the row
            if (part != null) item = item.split(" ")[0];
            if (item.matches("\\d+")) {
                // Scrolling and then laying out makes the adapter bind that row, so its holder can
                // be found.
                list.scrollToPosition(Integer.parseInt(item));
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(Integer.parseInt(item));
                row = holder != null ? holder.itemView : null;
            } else
                for (int i = 0; i < list.getChildCount() && row == null; i++)
                    if (find(list.getChildAt(i), item, 0, 2) != null)
                        row = list.getChildAt(i);
            if (row == null)
                throw new Refused("no item " + item);
            if (part != null)
                row = find(row, part, app.getResources().getIdentifier(part, "id", app.getPackageName()), 0);
            if (row == null)
                throw new Refused("no " + part + " in item " + item);
            System.out.println("OK picked " + item + " of " + name(view) + " -> " + row.performClick());
        } else
            throw new Refused(name(view) + " is no list");
    }

    /** A finger drawn across the view (or the screen) in the given direction. */
    private void swipe(String rest) {
        // The last word is the direction; with only a direction the top window is swiped.
        String[] words = rest.split("\\s+");
        String direction = words[words.length - 1];
        View view = words.length > 1 ? find(words[0]) : windows().get(windows().size() - 1);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float cx = at[0] + view.getWidth() / 2f, cy = at[1] + view.getHeight() / 2f;
        // An unknown direction leaves dx and dy at 0, so the finger presses and lifts at the
        // centre.
        float dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
        float dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
        // The finger travels 40% of the size on each side of the centre. A left swipe on a
        // 360-wide view runs from cx+144 to cx−144 in ten steps of 28.8.
        float reach = 0.4f * (dx != 0 ? view.getWidth() : view.getHeight());
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cx - dx * reach, cy - dy * reach, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move is 10 ms of looper time after the last, so anything reading the event
            // times sees the finger moving at a steady speed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    cx - dx * reach + 2 * dx * reach * i / 10, cy - dy * reach + 2 * dy * reach * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cx + dx * reach, cy + dy * reach, 0));
        System.out.println("OK swiped " + direction + " on " + name(view));
    }

    /** The system's part in a push message: hands it to the app's messaging service, which may post a notification. */
    @SuppressWarnings("unchecked")
    private void push(String rest) throws Exception {
        // The input is "title | body"; without a "|" only a title is sent.
        String[] parts = rest.split("\\|", 2);
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Looks up the app's service that handles the messaging action; an app with none refuses
        // the push.
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null)
            throw new Refused("the app has no messaging service");
        intent.putExtra("title", parts[0].trim());
        if (parts.length > 1)
            intent.putExtra("body", parts[1].trim());
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name, true, app.getClassLoader());
        // The service is created, given the intent as a single start command, and destroyed right
        // after.
        Robolectric.buildService(type, intent).create().startCommand(0, 1).destroy();
        System.out.println("OK pushed to " + type.getSimpleName());
    }

    /** A tap on a notification the app posted (by its title or text) sends its content intent, as the system's shade does. */
    private boolean openNotification(String key) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            // Title or text must match whole, ignoring case. String.valueOf turns a missing one
            // into the string "null".
            if (!key.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    && !key.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT))))
                continue;
            // Auto-cancel notifications are removed before their intent is sent, as tapping them
            // in the shade would.
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                manager.cancel(posted.getTag(), posted.getId());
            if (notification.contentIntent != null)
                notification.contentIntent.send();
            System.out.println("OK tap notification " + posted.getId() + " -> " + (notification.contentIntent != null));
            return true;
        }
        return false;
    }

    private void back() {
        // Back goes to the top window first: a focusable popup, then the topmost showing dialog,
        // then the front activity.
        List<View> windows = windows();
        View top = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        // A popup flagged NOT_FOCUSABLE takes no keys, so back passes through to the window
        // beneath it.
        if (top != null && popup(top) && (((WindowManager.LayoutParams) top.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
            String name = name(content(top));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // a popup that takes keys closes
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            System.out.println("OK back on popup " + name);
            return;
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                System.out.println("OK back on " + dialogs.get(i).getClass().getSimpleName());
                return;
            }
        front().onBackPressed();
        System.out.println("OK back on " + front().getClass().getSimpleName());
    }

    /** Calls a method of a JavaScript interface the app added to the WebView on show. */
    @SuppressWarnings("unchecked")
    private void js(String rest) throws Exception {
        String[] words = rest.split("\\s+", 2);
        // Arguments are a JSON array, as in js onOddsTypeUpdated ["3"]; with none the method must
        // take no parameters.
        JsonArray args = words.length > 1 ? new JsonParser().parse(words[1]).getAsJsonArray() : new JsonArray();
        WebView web = null;
        // Keeps the first WebView found. Windows come bottom first, so the activity's WebView is
        // chosen over one in a dialog.
        for (View root : windows())
            web = web != null ? web : webView(root);
        if (web == null)
            throw new Refused("no WebView on screen");
        Object shadow = Shadow.extract(web);
        // The shadow's private javascriptInterfaces map, from interface name to object, is read by
        // reflection.
        Field field = shadow.getClass().getDeclaredField("javascriptInterfaces");
        field.setAccessible(true);
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) field.get(shadow)).entrySet())
            for (Method method : entry.getValue().getClass().getMethods())
                if (method.getName().equals(words[0]) && method.getParameterCount() == args.size()) {
                    Object[] values = new Object[args.size()];
                    method.setAccessible(true);
                    for (int i = 0; i < values.length; i++)
                        values[i] = value(args.get(i), method.getParameterTypes()[i]);
                    System.out.println("OK " + entry.getKey() + "." + words[0] + " -> " + method.invoke(entry.getValue(), values));
                    return;
                }
        throw new Refused("no JavaScript interface method " + words[0] + " with " + args.size() + " arguments");
    }

    /**
     * Converts a JSON value to the parameter type. Any other type gets a primitive's string form
     * or the JSON text of an array or object, so {"a":1} arrives as that text.
     */
    private static Object value(JsonElement arg, Class<?> type) {
        if (type == int.class || type == Integer.class) return arg.getAsInt();
        if (type == long.class || type == Long.class) return arg.getAsLong();
        if (type == double.class || type == Double.class) return arg.getAsDouble();
        if (type == boolean.class || type == Boolean.class) return arg.getAsBoolean();
        return arg.isJsonPrimitive() ? arg.getAsString() : arg.toString();
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown())
            return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    // What the screen shows

    private void report(String verb) throws Exception {
        Activity activity = front();
        System.out.println("ACTIVITY " + (activity == null ? "-" : activity.getClass().getSimpleName()));
        // Nested visible fragments are printed as a chain, such as Outer > Inner.
        if (activity instanceof FragmentActivity)
            System.out.println("FRAGMENT " + topFragment(((FragmentActivity) activity).getSupportFragmentManager()));
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                System.out.println("DIALOG " + dialog.getClass().getSimpleName());
        for (View root : windows())
            if (popup(root))
                System.out.println("POPUP " + name(content(root)));
        for (StatusBarNotification posted : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications())
            System.out.println("NOTIFICATION " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        }
        // With no activity only END is printed: no texts and no screenshot.
        if (activity == null) {
            System.out.println("END");
            return;
        }
        // Walking the windows also fills tags, which is printed and then emptied for the next
        // report.
        for (View root : windows())
            texts(root);
        if (tags.length() > 0) // views that show no text, named by the tag the code gives them (a bet spot's type)
            System.out.println("TAGS" + tags);
        tags.setLength(0);
        // With shots at 3 and verb tap the file is target/screens/003-tap.png; shots goes up by
        // one each report.
        File file = new File("target/screens", String.format("%03d-%s.png", shots++, verb));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 makes no difference to the image.
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + file.getPath());
        System.out.println("END");
        System.out.flush();
    }

    private static String topFragment(FragmentManager manager) {
        // The last visible fragment in the manager's list is taken as the top one.
        Fragment top = null;
        for (Fragment fragment : manager.getFragments())
            if (fragment != null && fragment.isVisible())
                top = fragment;
        if (top == null)
            return "-";
        // Recurses into the top fragment's child manager; "-" there means it has no visible child.
        String inner = topFragment(top.getChildFragmentManager());
        return top.getClass().getSimpleName() + (inner.equals("-") ? "" : " > " + inner);
    }

    private void texts(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Newlines become spaces so each view's text stays on one TEXT line.
            String shown = text.getText().toString().replace('\n', ' ');
            String mark = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ")
                    : view instanceof EditText ? "[field] " : "";
            // An empty field shows its hint in brackets, marked as a field.
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null)
                shown = "(" + text.getHint() + ")";
            if (!shown.isEmpty() || !mark.isEmpty())
                System.out.println("TEXT " + name(view) + ": " + mark + shown);
        }
        if (view instanceof WebView)
            System.out.println("WEB " + name(view) + ": " + shadowOf((WebView) view).getLastLoadedUrl()
                    + " (user agent: " + ((WebView) view).getSettings().getUserAgentString() + ")");
        if (view instanceof DatePicker)
            System.out.println("TEXT " + name(view) + ": [date] " + date((DatePicker) view));
        // Only views with no id, a String tag and no text are listed under TAGS.
        if (view.getTag() instanceof String && view.getId() == View.NO_ID && !(view instanceof TextView))
            tags.append(' ').append(view.getTag());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i));
    }

    private static String date(DatePicker picker) {
        // DatePicker months start at 0, so month 2 prints as 03.
        return String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    private String name(View view) {
        try {
            // getResourceEntryName throws for an id not in the resources, such as one made in
            // code; the class name is used then.
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** The activity's window with each dialog's window drawn centred over it on a dimmed screen, each popup where it was shown. */
    private Bitmap screen() {
        List<View> roots = windows();
        View base = roots.get(0);
        // Sizes are at least 1, since createBitmap refuses a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        for (View window : roots.subList(1, roots.size())) {
            int save = canvas.save();
            // Popups are placed by their gravity and offsets. Dialogs are centred over a
            // half-black dimming, so each further dialog darkens what lies below it again.
            if (popup(window)) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                Rect at = new Rect(), display = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Gravity.apply places the window inside the screen rectangle; applyDisplay then
                // pulls it back within the screen's edges.
                Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), display, params.x, params.y, at);
                Gravity.applyDisplay(params.gravity, display, at); // the window manager keeps it on the screen
                canvas.translate(at.left, at.top);
            } else {
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            }
            window.draw(canvas);
            // Restoring undoes this window's translate, so the next one starts from the bitmap's
            // origin.
            canvas.restoreToCount(save);
        }
        return bitmap;
    }
}
