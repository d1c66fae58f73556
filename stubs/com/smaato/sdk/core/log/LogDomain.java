// Stand-in for the Smaato SDK type (not served): the part of the SDK a log line comes from.
package com.smaato.sdk.core.log;

/**
 * Log domains.
 */
public enum LogDomain {
    CORE
}
