package com.example.blendphotoeditorartfulldouble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.example.blendphotoeditorartfulldouble.screens.Screen_ImageEdit;
import com.example.blendphotoeditorartfulldouble.screens.Screen_Start;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Helpers for following the app from screen to screen under Robolectric.
 */
public final class Flow {

    private Flow() {
    }

    /**
     * Runs the main looper, its clock 500 ms a round, while the network threads work, until from
     * starts a screen of the app; null after 400 rounds of 50 ms. The permission dialog's intent,
     * which names no screen, is passed over. Rounds are counted rather than timed, because
     * Robolectric's clock also stands in for System.currentTimeMillis here.
     */
    public static Intent nextScreen(Activity from) throws InterruptedException {
        for (int round = 0; round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Builds the screen that an intent names, as the system would start it.
     */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens Screen_Start, picks a photo of width x height in colour from the gallery there, and
     * opens the editor that Screen_Start then starts.
     */
    public static Screen_ImageEdit openEditor(int width, int height, int colour) throws Exception {
        Screen_Start start = Robolectric.buildActivity(Screen_Start.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivityForResult().intent;

        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        File file = new File(start.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(start).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return (Screen_ImageEdit) open(nextScreen(start));
    }

    private static Path storage;

    /**
     * FileProvider keeps the storage root that it first meets for the rest of the run, while
     * Robolectric gives each test a new one: tests that share use this one root, emptied.
     */
    public static void useOneStorageRoot() throws IOException {
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        File[] old = new File(storage.toFile(), RuntimeEnvironment.getApplication().getString(R.string.image_name)).listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }

    public static String config() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/ad_config.json")), StandardCharsets.UTF_8);
    }

    /**
     * Serves body at /ad_config.json on a free loopback port.
     */
    public static HttpServer serve(String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad_config.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
