/*
 * Opens an input stream for a URL string through java.net.URL.openStream, as the single shared
 * ConnectionFactory held in INSTANCE.
 */
package com.ironsource.sdk.utils.a;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class UrlConnectionFactory implements ConnectionFactory {

    public static final UrlConnectionFactory INSTANCE = new UrlConnectionFactory();

    private UrlConnectionFactory() {
    }

    @Override
    public final InputStream openStream(String url) throws IOException {
        return new URL(url).openStream();
    }

}
