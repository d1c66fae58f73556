// Stand-in for the PiracyChecker library type (not served): the stores an install may come from.
package com.github.javiersantos.piracychecker.enums;

/**
 * Stores accepted as installer.
 */
public enum InstallerID {
    GOOGLE_PLAY,
    AMAZON_APP_STORE,
    GALAXY_APPS
}
