// Stand-in for the Smaato SDK class (not served): a cached resource whose version is published through DNS.
package com.smaato.sdk.core.dnsbasedresource;

import android.content.Context;

/**
 * Cache entry named a, kept in the application's "com.smaato.sdk.prefs". a() gives the current
 * version, b() the resource's value (null when it could not be fetched). The stand-in fetches
 * nothing: both come from the constructor.
 */
public final class DnsBasedResourceCache {
    public final Context application;
    public final String a;
    private final String version;
    private final String value;

    public DnsBasedResourceCache(Context application, String a, String version, String value) {
        this.application = application;
        this.a = a;
        this.version = version;
        this.value = value;
    }

    public String a() {
        return version;
    }

    public String b() {
        return value;
    }
}
