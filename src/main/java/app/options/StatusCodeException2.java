/*
 * IOException whose message appends the given status code; for example, "Failed" with 404 becomes
 * "Failed, status code: 404".
 */
package app.options;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class StatusCodeException2 extends IOException {

    public StatusCodeException2(String message, int statusCode, @Nullable IOException exception) {
        super(message + ", status code: " + statusCode, exception);
    }
}
