/*
 * Walks the app's startup chain one activity at a time. Each intent that a screen started becomes
 * the next Robolectric activity, until no start is recorded or MAX_SCREENS is reached. After each
 * setup the main looper is advanced two seconds so delayed work can run and post its next start.
 * Only then is the screen saved and the next intent taken.
 */
package talnetix.secure.authenticator.authy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import guideserver.GuideServer;

/**
 * Starts the app in Robolectric, the host: launches LaunchTalnetixActivity, then each activity
 * that a screen starts, as the system would, and writes what each screen shows (its visible texts
 * and a PNG drawing of it) to target/start/. The stand-in guide server runs meanwhile. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppStart {
    /**
     * Caps the walk so that screens which keep starting each other cannot run forever.
     */
    private static final int MAX_SCREENS = 12;
    /**
     * Relative to the working directory the test runs in.
     */
    private final File out = new File("target/start");

    @Test
    public void start() throws IOException {
        out.mkdirs();
        // As the system does at the app's start, create the providers of the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HttpServer guideServer = GuideServer.start();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), LaunchTalnetixActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            // setup drives the activity through create, start, resume and becoming visible, so its
            // views are laid out before they are saved.
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // Advances the main looper's clock by two seconds, running tasks posted with delays up
            // to that long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Screen 3 showing OnBoardingTwo becomes "03-OnBoardingTwo"; the two-digit number
            // keeps the files in walk order.
            String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
            save(activity, name);
            System.out.println("screen " + name + (activity.isFinishing() ? " (finished)" : ""));
            // Takes and removes the oldest activity start recorded in the app; null ends the loop.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        guideServer.stop(0);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an explicit intent, because the class comes from the component's name. A
            // missing class is rethrown as IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.write(new File(out, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        // The text file is always written, but the PNG only when the decor view has been laid out
        // with a size. At the configured w400dp-h800dp and xhdpi (2x), that is about 800 by 1600
        // pixels.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                // PNG is lossless, so the quality value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields extend TextView, so their labels and contents are collected too;
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
