/*
 * Static helpers that turn small 1-based integer codes into fixed names or numbers, join strings
 * and numbers through StringBuilder, build log lines for several ad SDK loggers, and raise a
 * null-parameter exception naming the calling method. Unknown codes make most switch mappers throw
 * a NullPointerException, while the if-chain mappers return the text "null" instead. Several
 * helpers append to a caller-owned StringBuilder, so the returned text includes whatever it
 * already held.
 */
package app.telemetry;

import android.os.Bundle;
import android.os.Parcel;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.ironsource.mediationsdk.logger.IronLog;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.Date;
import java.util.List;

import runtime.ErrorReporter;
import util.EnumValues;

public final class LabelUtils implements TransportScheduleCallback {
    /**
     * Returns whatever EnumValues.range builds for a count of 10; lifecycleName likewise accepts
     * exactly the codes 1 through 10.
     */
    public static int[] _values() {
        return EnumValues.range(10);
    }

    /**
     * The code is 1-based: it reads HttpMethodMap.mapping at m - 1 and switches on the stored
     * value, so the table decides each name; if mapping[0] holds 5, code 1 gives "GET". Table
     * values outside 1 to 5 give null, and m past the table's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String httpMethodName(int m) {
        int[] mapping = HttpMethodMap.mapping;
        // 0 stands for a null enum value
        if (m == 0) {
            throw null;
        }
        return switch (mapping[m - 1]) {
            case 1 -> "POST";
            case 2 -> "PUT";
            case 3 -> "DELETE";
            case 4 -> "HEAD";
            case 5 -> "GET";
            default -> null;
        };
        
    }

    /**
     * Int arithmetic wraps on overflow; for s = "a" (hash 97), seed 1 and multiplier 31 the result
     * is (1 + 97) * 31 = 3038. A null s throws NullPointerException.
     */
    public static int hashCombine(String s, int seed, int multiplier) {
        return (seed + s.hashCode()) * multiplier;
        
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
        
    }

    public static AdManagerAdRequest buildAdRequest() {
        return new AdManagerAdRequest.Builder().build();
        
    }

    /**
     * Recycles the parcel after reading the binder, so callers must not touch that parcel again.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper objectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
        
    }

    @Override
    public void a() {

    }

    /**
     * String concatenation renders a null prefix as "null", so ("id", 5) gives "id5" and (null, 5)
     * gives "null5".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
        
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
        
    }

    /**
     * Unlike concatInt, a null prefix here throws NullPointerException from the StringBuilder
     * constructor, while a null suffix is appended as "null".
     */
    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
        
    }

    /**
     * Appends to the caller's builder, mutating it, and returns its whole contents: a builder
     * holding "t=" with 7 and "ms" yields "t=7ms" and keeps that text.
     */
    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
        
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
        
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
        
    }

    public static StringBuilder buildString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
        
    }

    public static StringBuilder buildMixedString(String s1, int v1, String s2, int v2, String s3) {
        return new StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3);
        
    }

    public static StringBuilder concatBuilder(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
        
    }

    public static StringBuilder concatThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
        
    }

    /**
     * A value of 0 stands for a null parameter. The message names the caller found on the stack,
     * as in "Parameter specified as non-null is null: method a.B.c, parameter p", and the stack
     * trace passes through ErrorReporter.sanitizeStackTrace before the throw.
     */
    public static void checkNotNull(int value, String paramName) {
        if (value == 0) {
            // index 4 is the method whose parameter was null
            StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
            NullPointerException exception = new NullPointerException("Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
            ErrorReporter.sanitizeStackTrace(ErrorReporter.class.getName(), exception);
            throw exception;
        }
        
    }

    /**
     * Builds one line from g.b of mediationInfo, the label and the Bundle's string form, appended
     * to the caller's builder, and passes it to sdk.c under tag.
     */
    public static void logMediationBundle(com.applovin.impl.mediation.g mediationInfo, StringBuilder builder, String label, Bundle bundle, com.applovin.impl.sdk.v_2 sdk, String tag) {
        builder.append(com.applovin.impl.mediation.g.b(mediationInfo));
        builder.append(label);
        builder.append(bundle);
        sdk.c(tag, builder.toString());
        
    }

    /**
     * Wraps cause in a new Exception whose message is source, lets ParseError.buildFrom pair it
     * with message, and adds the result to the caller's list.
     */
    public static void addParseError(String source, Exception cause, String message, List list) {
        list.add(ParseError.buildFrom(message, new Exception(source, cause)));
        
    }

    /**
     * Appends message to whatever the builder already holds and logs the full text through the
     * adapter; logVerbose does the same through IronLog.
     */
    public static void logToAdapter(StringBuilder builder, String message, GoogleMediationAdapter adapter) {
        builder.append(message);
        adapter.log(builder.toString());
        
    }

    public static void logVerbose(StringBuilder builder, String message, IronLog logger) {
        builder.append(message);
        logger.verbose(builder.toString());
        
    }

    /**
     * Codes 1 to 10 map to lifecycle event names; any other code throws NullPointerException via
     * throw null.
     */
    public static String lifecycleName(int c) {
        return switch (c) {
            case 1 -> "CREATED";
            case 2 -> "STARTED";
            case 3 -> "RESUMED";
            case 4 -> "PAUSED";
            case 5 -> "STOPPED";
            case 6 -> "DESTROYED";
            case 7 -> "SAVE_STATE";
            case 8 -> "APP_ORIENTATION_CHANGE";
            case 9 -> "APP_BACKGROUND";
            case 10 -> "TRIM_MEMORY";
            default -> throw null;
        };
        
    }

    public static String sessionEventName(int v) {
        return switch (v) {
            case 1 -> "SESSION_START";
            case 2 -> "SESSION_END";
            default -> throw null;
        };
        
    }

    /**
     * Unlike the switch mappers, unknown codes here return the four-letter string "null", not a
     * null reference, so no exception is raised; triggerName, loadStageName and messageTypeName
     * follow the same rule.
     */
    public static String stateName(int v) {
        if (v == 1) {
            return "NONE";
        }
        if (v == 2) {
            return "ADDING";
        }
        if (v == 3) {
            return "REMOVING";
        }
        return "null";
        
    }

    public static String triggerName(int v) {
        if (v == 1) {
            return "TIME_SINCE_LAST_IN_APP";
        }
        if (v == 2) {
            return "SESSION_TIME";
        }
        if (v == 3) {
            return "CUSTOM";
        }
        if (v == 4) {
            return "UNKNOWN";
        }
        return "null";
        
    }

    public static String loadStageName(int c) {
        if (c == 1) {
            return "INITIALIZE";
        }
        if (c == 2) {
            return "RESOURCE_CACHE";
        }
        if (c == 3) {
            return "DATA_CACHE";
        }
        if (c == 4) {
            return "SOURCE";
        }
        if (c == 5) {
            return "ENCODE";
        }
        if (c == 6) {
            return "FINISHED";
        }
        return "null";
        
    }

    public static String messageTypeName(int c) {
        if (c == 1) {
            return "IAM";
        }
        if (c == 2) {
            return "NOTIFICATION";
        }
        return "null";
        
    }

    /**
     * Maps kinds 1 to 8 onto -2 to 5, that is kind - 3: kind 1 gives -2, kind 6 gives 3; others
     * throw.
     */
    public static int priorityValue(int kind) {
        return switch (kind) {
            case 1 -> -2;
            case 2 -> -1;
            case 3 -> 0;
            case 4 -> 1;
            case 5 -> 2;
            case 6 -> 3;
            case 7 -> 4;
            case 8 -> 5;
            default -> throw null;
        };
        
    }

    public static String errorMessage(int code) {
        return switch (code) {
            case 1 -> "DoNotDrop";
            case 2 -> "Unique Event Name exceeded";
            case 3 -> "Invalid Event Name";
            case 4 -> "Events count exceeded";
            case 5 -> "Standard events count exceeded";
            case 6 -> "End Timed Event but Start not found";
            case 7 -> "reason unknown";
            case 8 -> "Error count exceeded";
            case 9 -> "Origins count exceeded";
            case 10 -> "Session properties count exceeded";
            case 11 -> "Invalid User Properties Key";
            case 12 -> "User Properties count exceeded";
            case 13 -> "Unique User Properties Key exceeded";
            default -> throw null;
        };
        
    }

    public static String campaignType(int value) {
        return switch (value) {
            case 1 -> "iam";
            case 2 -> "notification";
            default -> throw null;
        };
        
    }

    public static String protocolName(int value) {
        return switch (value) {
            case 1 -> "data";
            case 2 -> "https";
            case 3 -> "http";
            default -> throw null;
        };
        
    }

    /**
     * Uses the same 1-to-4 order as triggerName but returns short lowercase names and throws for
     * other values instead of returning "null".
     */
    public static String ruleName(int value) {
        return switch (value) {
            case 1 -> "min_time_since";
            case 2 -> "session_time";
            case 3 -> "custom";
            case 4 -> "unknown";
            default -> throw null;
        };
        
    }
}
