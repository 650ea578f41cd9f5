/*
 * Sets up the app's web view so long presses do nothing and haptics are off, and gives it a dark
 * background. It also exposes a JavaScript object named AndroidFS. Its set call switches immersive
 * fullscreen on or off, and its orient call locks or releases screen orientation.
 */
package com.torberio.guitarsession;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because the bridge and its WebView are created here.
        super.onCreate(savedInstanceState);
        WebView wv = this.getBridge().getWebView();
        wv.setHapticFeedbackEnabled(false);
        wv.setLongClickable(false);
        wv.setBackgroundColor(0xff060e2a);
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the press, so no selection or context menu appears.
            public boolean onLongClick(View v) { return true; }
        });
        wv.addJavascriptInterface(new Object() {
            @JavascriptInterface public void set(final boolean on) {
                // Window changes must happen on the UI thread, but JavaScript interface calls
                // arrive on a background thread.
                runOnUiThread(new Runnable() { public void run() {
                    int flags = on
                        ? (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                        : View.SYSTEM_UI_FLAG_VISIBLE;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                }});
            }
            @JavascriptInterface public void orient(final String mode) {
                runOnUiThread(new Runnable() { public void run() {
                    // For example, "land" follows the sensor between both landscape sides and
                    // "port" fixes portrait. Any other value, null included, clears the lock.
                    int orientation = "land".equals(mode)
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        : "port".equals(mode)
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    setRequestedOrientation(orientation);
                }});
            }
        }, "AndroidFS");
    }
}
