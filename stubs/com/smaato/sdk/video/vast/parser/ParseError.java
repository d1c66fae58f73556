// Stand-in for the Smaato SDK class (not served): an error met while parsing VAST.
package com.smaato.sdk.video.vast.parser;

/**
 * A parse error.
 */
public final class ParseError {
    private ParseError() {
    }

    public static ParseError buildFrom(String message, Exception exception) {
        return new ParseError();
    }
}
