// Stand-in for the IronSource SDK class (not served): the error of a failed load.
package com.ironsource.mediationsdk.logger;

/**
 * Why a banner failed to load.
 */
public final class IronSourceError {
}
