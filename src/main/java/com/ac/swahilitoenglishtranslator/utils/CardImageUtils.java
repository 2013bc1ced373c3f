package com.ac.swahilitoenglishtranslator.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a card view into an image, saves it and shares it.
 */
public class CardImageUtils {

    /**
     * The last image saved by saveImage; it lies in the cache folder that the FileProvider shares.
     */
    public static File savedImage;

    /**
     * Draws the view, as it is now laid out, into a bitmap.
     */
    public static Bitmap viewToBitmap(ViewGroup view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG under cache/images and keeps its file in savedImage. Returns false when it
     * cannot be written.
     */
    public static boolean saveImage(Bitmap bitmap, Context context) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        File file = new File(folder, "share_card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            Log.e("ShareCard", "cannot save the card", e);
            return false;
        }
        savedImage = file;
        return true;
    }

    /**
     * Sends the image at uri to the app the user picks.
     */
    public static void shareImage(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share To.."));
    }
}
