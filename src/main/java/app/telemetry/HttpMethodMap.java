package app.telemetry;

/**
 * Maps an HTTP method's 1-based ordinal (index ordinal - 1) to the case LabelUtils.httpMethodName
 * names it by: 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 GET.
 */
public final class HttpMethodMap {
    public static final int[] mapping = {1, 2, 3, 4, 5};

    private HttpMethodMap() {
    }
}
