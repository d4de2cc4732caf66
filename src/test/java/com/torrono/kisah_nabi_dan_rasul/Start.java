/*
 * Runs inside JUnit only so Robolectric builds the app from its manifest and resources. It asserts
 * nothing, and its only result is the text written to standard output.
 */
package com.torrono.kisah_nabi_dan_rasul;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of the start command (not a test): under Robolectric, resolves the MAIN/LAUNCHER
 * intent from the manifest, sets up and resumes that activity, and prints each view's id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Restricting the package keeps the lookup to this app's own manifest entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when no launcher activity matches, and the next line would
        // then throw.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // The intent is made explicit so the activity receives the same intent it would get at
        // launch.
        launcher.setClassName(app, info.activityInfo.name);
        // The class is loaded by name from the manifest; asSubclass throws if it is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                .setup().get();
        System.out.println(info.activityInfo.name + ": " + activity.getTitle());
        // android.R.id.content is the frame holding the activity's own layout, so decor views are
        // left out.
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // getResourceEntryName throws for ids without a resource entry, so only views with NO_ID
        // skip the name.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        // Buttons and other TextView subclasses also print their text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // Depth-first, two more spaces per level; a child prints as, for example, two spaces then
        // Button, its id and its quoted text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
