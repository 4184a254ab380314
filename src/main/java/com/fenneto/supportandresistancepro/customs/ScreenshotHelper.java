/*
 * Renders a view into an ARGB bitmap and saves it as a lossless PNG in the activity's private
 * files directory, returning that file.
 */
package com.fenneto.supportandresistancepro.customs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotHelper {

    /**
     * Draws the view into a bitmap of the given size and writes it as a PNG in the app's files.
     */
    public static File captureView(Activity activity, View view, int height, int width) {
        // Bitmap.createBitmap takes width first, the reverse of this method's parameter order.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A fixed name, so each capture replaces the last one.
        File file = new File(activity.getFilesDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
