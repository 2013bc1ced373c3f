/*
 * Loads a Drawable from an https URL or a file path and reports failure as a value instead of
 * throwing. load returns either the Drawable or a Kotlin Result failure wrapping the exception.
 * https URLs are read through the stream factory, and anything else is treated as a local file
 * path. Both public constructors end up using UrlConnectionFactory.INSTANCE.
 */
package com.ironsource.sdk.utils.a;

import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

/**
 * Loads and Returns Drawable
 */
public final class DrawableLoader implements DrawableProvider {

    private final ConnectionFactory connectionFactory;

    public DrawableLoader() {
        this(null, 1);
    }

    private DrawableLoader(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    // Always uses the URL based stream factory, whatever is passed in
    public DrawableLoader(ConnectionFactory connectionFactory, int mask) {
        this(UrlConnectionFactory.INSTANCE);
    }

    /**
     * The stream is closed on both paths by closeFinally, which adds any close error as suppressed
     * when a throwable is passed.
     */
    private final Object loadFromUrl(String url) throws IOException {
        InputStream stream = connectionFactory.openStream(url);
        Object result;
        try {
            // The last path segment is used as the source name, e.g. "icon.png" for a URL ending
            // in /icon.png.
            result = Drawable.createFromStream(stream, new File(url).getName());
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, th);
            }
        }
        CloseableKt.closeFinally(stream, null);
        // createFromStream gives null for data it cannot decode, and that becomes a failure value.
        if (result == null) {
            result = ResultKt.createFailure(new Exception("failed to create a drawable"));
        }
        return result;
    }

    @Override
    public final Object load(String url) {
        try {
            // Only https goes to the network; an http URL falls through to the file branch and
            // fails the exists check.
            if (URLUtil.isHttpsUrl(url)) {
                return loadFromUrl(url);
            }
            File file = new File(url);
            if (!file.exists()) {
                return ResultKt.createFailure(new Exception("file does not exists"));
            }
            Drawable drawable = Drawable.createFromPath(file.getPath());
            if (drawable == null) {
                return ResultKt.createFailure(new Exception("failed to create a drawable"));
            }
            return drawable;
        } catch (Exception e) {
            return ResultKt.createFailure(e);
        }
    }

}
