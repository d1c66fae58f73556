package config;

/**
 * The package name the splash screen checks, and the encoded values it falls back to when
 * AdConfig.apiUrl does not start with "https".
 */
public final class AppConfig {
    public static String packageName = "";
    /** Encoded value, left empty. */
    public static String encodedUrl = "";
    /** Encoded value, left empty. */
    public static String encodedPackageName = "";

    private AppConfig() {
    }
}
