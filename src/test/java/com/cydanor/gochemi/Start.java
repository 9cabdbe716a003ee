/*
 * Starts ShopServer with seed.json and launches the app's launcher activity from the package
 * manager's launch intent. It then prints the content view tree with ids and texts.
 */
package com.cydanor.gochemi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * The README's start, not a test: the shop API stand-in on this machine, then the app's launcher screen under
 * Robolectric, printed view by view.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // The server must already be listening before the launcher is set up. It is stopped in
        // finally, so port 9090 is freed even when setup throws.
        ShopServer server = new ShopServer(ShopServer.readSeed());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher is looked up from the manifest's launch intent rather than named here.
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            System.out.println("Launcher screen: " + screen.getSimpleName());
            print(activity.findViewById(android.R.id.content), "  ");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Views with no id (View.NO_ID is -1) print no name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty TextView prints its hint instead, and a missing hint prints as null through
            // string concatenation.
            text = textView.length() > 0 ? " \"" + textView.getText() + "\"" : " (hint \"" + textView.getHint() + "\")";
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
