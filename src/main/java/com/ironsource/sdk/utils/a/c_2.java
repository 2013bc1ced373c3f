package com.ironsource.sdk.utils.a;

import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

/**
 * Loads and Returns Drawable
 */
public final class c_2 implements d_2 {

    private final a_2 a;

    public c_2() {
        this(null, 1);
    }

    private c_2(a_2 connectionFactory) {
        this.a = connectionFactory;
    }

    // Always uses the URL based stream factory, whatever is passed in
    public c_2(a_2 connectionFactory, int mask) {
        this(b_2.a);
    }

    /**
     * Downloads and decodes a drawable from an https URL. The stream is closed on both the success
     * and the failure path, and a null decode becomes a failed result instead of an exception.
     */
    private final Object b(String url) throws IOException {
        InputStream stream = a.a(url);
        Object result;
        try {
            // The last path segment of the URL is used as the drawable's source name.
            result = Drawable.createFromStream(stream, new File(url).getName());
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, th);
            }
        }
        CloseableKt.closeFinally(stream, null);
        if (result == null) {
            Result.Companion companion = Result.Companion;
            Throwable error = new Exception("failed to create a drawable");
            result = ResultKt.createFailure(error);
        } else {
            Result.Companion companion = Result.Companion;
        }
        return result;
    }

    @Override
    public final Object a(String url) {
        try {
            if (URLUtil.isHttpsUrl(url)) {
                return b(url);
            }
            File file = new File(url);
            if (!file.exists()) {
                Result.Companion companion = Result.Companion;
                Throwable error = new Exception("file does not exists");
                return ResultKt.createFailure(error);
            }
            Drawable drawable = Drawable.createFromPath(file.getPath());
            if (drawable == null) {
                Result.Companion companion = Result.Companion;
                Throwable error = new Exception("failed to create a drawable");
                return ResultKt.createFailure(error);
            }
            Result.Companion companion = Result.Companion;
            return drawable;
        } catch (Exception e) {
            Result.Companion companion = Result.Companion;
            return ResultKt.createFailure(e);
        }
    }

}
