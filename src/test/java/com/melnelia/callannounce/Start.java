package com.melnelia.callannounce;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.preference.PreferenceScreen;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here, not a test: launches MainActivity under Robolectric, prints what its
 * screen shows and saves a picture of it as target/main-screen.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        PreferenceScreen screen = ScreensTest.fragment(activity).getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            System.out.println("Entry: " + screen.getPreference(i).getTitle());
        }
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }
}
