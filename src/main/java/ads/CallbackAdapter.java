/*
 * Bundles many unrelated SDK callback interfaces into one object that holds a target and an int
 * selector. Each interface method casts target to the type it expects and acts on it. Only
 * invoke(), test() and invoke(Object) read which to pick a branch; perform, b, execute, get,
 * releaseOutputBuffer, run and timeUsToTargetTime ignore it. A caller must therefore pair each
 * target with the interface method, and where needed the which value, that match its type, or a
 * ClassCastException is thrown.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.ump.UserMessagingPlatform;
import com.smaato.sdk.banner.ad.BannerAdLoaderPlugin;
import com.smaato.sdk.core.ad.AdFormat;
import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.dnsbasedresource.DnsBasedResourceCache;
import com.smaato.sdk.core.flow.Action0;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.CheckedRunnable;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import tracking.TrackingFilter;
import useragent.UserAgentSource;

// Shared callback; the behaviour of each method is chosen by {@code which}.
public final class CallbackAdapter implements
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2,
        SynchronizationGuard.CriticalSection, AccessibilityViewCommand,
        Predicate, NullableSupplier, Action0, Action1, CheckedRunnable {

    /**
     * Selects the branch in invoke(), test() and invoke(Object); any value without its own case
     * falls to that method's default branch.
     */
    public final int which;
    /**
     * Object every callback acts on; its runtime type must match the cast in whichever method the
     * SDK calls.
     */
    public final Object target;

    public CallbackAdapter(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    /**
     * Used as an accessibility command on the drag handle; returns false without touching the
     * sheet when g_3 is not set, so the command counts as unhandled.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) target;

        if ((bottomSheetDragHandleView).g_3) {
            BottomSheetBehavior bottomSheetBehavior = (bottomSheetDragHandleView).e;
            // Target state traced from J: from 4 it is 6 when b is false, else 3; from 3 it is 6
            // when b is false, else 4; from any other state it is 3 when h is set, else 4. For
            // example J = 3 with b true gives 4.
            boolean halfExpandable = !bottomSheetBehavior.b;
            // Steps between collapsed (4), expanded (3) and half-expanded (6)
            bottomSheetBehavior.C(
                    bottomSheetBehavior.J == 4 ? halfExpandable ? 6 : 3 : bottomSheetBehavior.J == 3 ? halfExpandable ? 6 : 4
                            : (bottomSheetDragHandleView).h ? 3 : 4);
            return true;
        }
        return false;
    }

    /**
     * Runs when the consent form has loaded. It calls a on the form with the target activity and a
     * new ConsentDismissListener only when the stored consent_status is 2; any other value,
     * including the default 0 for a missing key, does nothing.
     */
    @Override
    public final void b(zzay zzay) {
        Activity activity = (Activity) target;
        if (AdsInitializer.instance.store.preferences.getInt("consent_status",
                0) == 2)
            zzay.a(activity, new ConsentDismissListener(activity));
    }

    /**
     * Runs as a synchronization critical section: for each TransportContext from b.n(), calls c.a
     * with it and 1, then returns null because the section yields no value.
     */
    @Override
    public final Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) target;
        Iterator it = workInitializer.b.n().iterator();
        while (it.hasNext()) {
            workInitializer.c.a((TransportContext) it.next(), 1);
        }
        return null;
    }

    /**
     * Builds a new WebView on every call just to read its default user agent string, so each call
     * pays the cost of creating one.
     */
    @Override
    public final Object get() {
        UserAgentSource source = (UserAgentSource) target;
        return new WebView(source.context).getSettings().getUserAgentString();
    }

    /**
     * which 8 refreshes the DNS-based resource cache; every other value runs target as a Runnable.
     */
    @Override
    public final void invoke() {
        switch (this.which) {
            default: {
                ((Runnable) target).run();
                return;
            }
            case 8: {

                DnsBasedResourceCache dnsBasedResourceCache = (DnsBasedResourceCache) target;
                // Locking the cache keeps the version check and both writes from interleaving with
                // another refresh of the same cache.
                synchronized (dnsBasedResourceCache) {
                    String version = dnsBasedResourceCache.a();
                    SharedPreferences sharedPreferences = dnsBasedResourceCache.application.getSharedPreferences("com.smaato.sdk.prefs",
                            Context.MODE_PRIVATE);
                    // Refetches only when the version stored under the key a + ".version" differs
                    // from the one a() returns; a missing entry falls back to the default and so
                    // counts as different.
                    if (!sharedPreferences.getString(dnsBasedResourceCache.a + ".version", "").equals(version)) {
                        final String value = dnsBasedResourceCache.b();
                        // When b() yields null nothing is written, so the stored version stays
                        // stale and the next refresh tries again.
                        if (value != null) {
                            // The version and the value are saved by two separate apply() edits,
                            // so they are not written as one atomic change.
                            dnsBasedResourceCache.application.getSharedPreferences("com.smaato.sdk.prefs", Context.MODE_PRIVATE).edit()
                                    .putString(dnsBasedResourceCache.a + ".version", version)
                                    .apply();
                            dnsBasedResourceCache.application.getSharedPreferences("com.smaato.sdk.prefs", Context.MODE_PRIVATE).edit()
                                    .putString(dnsBasedResourceCache.a, value)
                                    .apply();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * which 14 applies the tracking filter, 13 and 5 delegate to the interstitial and banner
     * plugin checks, 6 to the config checker, and every other value applies the VAST one-time
     * event rule.
     */
    @Override
    public final boolean test(Object o) {
        boolean result = true;

        switch (which) {
            default: {
                VastEventTracker vastEventTracker = (VastEventTracker) target;
                Tracking event = (Tracking) o;
                // getClass() throws NullPointerException here if the target is null, before any
                // field is read.
                vastEventTracker.getClass();
                VastEvent vastEvent = event.vastEvent;
                // Keeps an event unless it is one-time and already in d; a repeatable event passes
                // even when it is in d.
                return !(vastEvent.oneTime && vastEventTracker.d.contains(vastEvent));
            }
            case 14: {

                TrackingFilter trackingFilter = (TrackingFilter) target;
                Tracking tracking = (Tracking) o;
                // result starts true and flips to false only when the tracking is already in the
                // filter's set, so unseen trackings pass.
                result = trackingFilter.trackings.contains(tracking) ? false : result;
                break;
            }
            case 13: {

                return InterstitialAdLoaderPlugin.a((InterstitialAdLoaderPlugin) target, (AdFormat) o);
            }
            case 6: {
                // Passes only classes that c does not report as registered activities.
                return !((AppConfigChecker) target).c.isActivityRegistered((Class) o);
            }
            case 5: {

                return BannerAdLoaderPlugin.a((BannerAdLoaderPlugin) target, (AdFormat) o);
            }
        }
        return result;
    }

    /**
     * which 9 stores o in the target AtomicReference; every other value treats o as a Throwable
     * and logs its message under LogDomain.CORE.
     */
    @Override
    public final void invoke(Object o) {
        switch (this.which) {
            default: {
                com.smaato.sdk.core.repository.a_2 repository = (com.smaato.sdk.core.repository.a_2) this.target;
                Throwable error = (Throwable) o;
                repository.a.error(LogDomain.CORE, error.getMessage());
                break;
            }
            case 9: {
                ((AtomicReference) target).set(o);
                break;
            }
        }
    }

    /**
     * Hands the buffer to a static helper of c_2 together with the target; the buffer is cast to
     * k_2, so it must be that subtype.
     */
    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (com.applovin.exoplayer2.i.k_2) buffer);
    }

    /**
     * Closes the target; an IOException from close propagates to whoever runs this.
     */
    @Override
    public final void run() throws IOException {
        ((Closeable) target).close();
    }

    /**
     * Converts the time in microseconds through the target's a() and returns its result unchanged.
     */
    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) target).a(timeUs);
    }
}
