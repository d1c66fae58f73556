package util;

/**
 * Stands where the decoding of AppConfig's encoded values goes. It decodes nothing: the value is
 * returned as given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
