package com.ironsource.sdk.utils.a;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the stream a drawable is read from.
 */
interface ConnectionFactory {

    InputStream openStream(String url) throws IOException;
}
