// Stand-in for the PiracyChecker library type (not served): how a refused check is shown.
package com.github.javiersantos.piracychecker.enums;

/**
 * How the result of a refused check is shown.
 */
public enum Display {
    DIALOG
}
