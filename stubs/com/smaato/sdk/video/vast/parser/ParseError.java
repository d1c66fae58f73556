// Stand-in for the Smaato SDK class (not served): an error met while parsing VAST.
package com.smaato.sdk.video.vast.parser;

/**
 * A parse error: its message and the exception behind it.
 */
public final class ParseError {
    public final String message;
    public final Exception exception;

    private ParseError(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    public static ParseError buildFrom(String message, Exception exception) {
        return new ParseError(message, exception);
    }
}
