/*
 * Boots MainActivity under Robolectric, takes the WebView held by its bridge and the object
 * registered on it as the JavaScript interface AndroidFS, and checks the launcher setup and what
 * that interface's methods do to the activity. JUnit builds a new instance for each test, so the
 * field initializers give every test a freshly set-up activity. The interface methods are reached
 * by reflection through call, which drains the main looper before any assertion runs.
 */
package com.torberio.guitarsession;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = activity.getBridge().getWebView();
    private final Object androidFS = shadowOf(webView).getJavascriptInterface("AndroidFS");

    /**
     * getMethod matches the declared parameter type exactly, so a boolean parameter needs
     * boolean.class and not Boolean.class, and invoke unboxes the argument. Idling the main looper
     * lets anything the method queued there run before the caller asserts.
     */
    private void call(String name, Class<?> type, Object arg) throws Exception {
        androidFS.getClass().getMethod(name, type).invoke(androidFS, arg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsMainActivityShowingTheBridgeWebView() {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
            .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals(activity.getString(R.string.title_activity_main), activity.getTitle());
        assertNull(activity.getActionBar());
        assertSame(webView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(0xff060e2a, shadowOf(webView).getBackgroundColor());
        assertFalse(webView.isHapticFeedbackEnabled());
        // A true result means the listener consumes the long press.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        assertNotNull(androidFS);
    }

    @Test
    public void setTurnsImmersiveFullScreenOnAndOff() throws Exception {
        call("set", boolean.class, true);
        assertEquals(0x1706, webView.getRootView().getSystemUiVisibility()); // the six immersive flags
        call("set", boolean.class, false);
        assertEquals(android.view.View.SYSTEM_UI_FLAG_VISIBLE, webView.getRootView().getSystemUiVisibility());
    }

    @Test
    public void orientLocksLandscapeOrPortraitAndReleasesOnAnyOtherValue() throws Exception {
        call("orient", String.class, "land");
        assertEquals(SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        call("orient", String.class, "port");
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Null stands for any value other than land or port.
        call("orient", String.class, null);
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
