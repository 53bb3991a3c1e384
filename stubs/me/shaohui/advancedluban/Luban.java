// Stand-in for AdvancedLuban (me.shaohui.advancedluban.Luban): compresses pictures on an RxJava 1
// background thread, lowering the size and JPEG quality until a file fits the maximum size (in KB),
// into the app's cache.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class Luban {
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private final File cacheDir;
    private final List<File> files;
    private int maxSizeKb = 100;
    private int gear = THIRD_GEAR;

    private Luban(Context context, List<File> files) {
        this.cacheDir = new File(context.getCacheDir(), "luban");
        this.files = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, new ArrayList<>(files));
    }

    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(() -> compress(files.get(0))).subscribeOn(Schedulers.io());
    }

    public Observable<List<File>> asListObservable() {
        return Observable.fromCallable(() -> {
            List<File> out = new ArrayList<>();
            for (File f : files) out.add(compress(f));
            return out;
        }).subscribeOn(Schedulers.io());
    }

    private File compress(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) throw new IOException("not a picture: " + file);
        // Here THIRD_GEAR only caps the longer side at 1280, and setMaxSize limits the file in
        // every gear. In the library, the third gear picks the size and quality by its own rule,
        // and setMaxSize belongs to CUSTOM_GEAR.
        if (gear == THIRD_GEAR && Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1280) {
            float scale = 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxSizeKb * 1024 && quality > 10);
        cacheDir.mkdirs();
        File target = new File(cacheDir, System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(target)) {
            out.writeTo(stream);
        }
        return target;
    }
}
