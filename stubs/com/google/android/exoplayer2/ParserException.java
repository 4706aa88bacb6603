// Stand-in for ExoPlayer's ParserException (not served); a(String, Throwable) is the R8 factory name.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ParserException extends IOException {
    private ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException a(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
