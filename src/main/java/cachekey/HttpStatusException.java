/*
 * An IOException carrying an HTTP status code and ending its message with it; new
 * HttpStatusException(404) has the message "Http request failed, status code: 404".
 */
package cachekey;

import java.io.IOException;

public final class HttpStatusException extends IOException {
  private final int statusCode;

  public HttpStatusException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpStatusException(String message, int statusCode) {
    this(message, statusCode, null);
  }

  public HttpStatusException(String message, int statusCode, Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
