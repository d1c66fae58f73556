// Stand-in for the AppLovin SDK internal class (not served): mediation info of a network.
package com.applovin.impl.mediation;

/**
 * Names a mediated network; b(info) gives the text logged before a bundle.
 */
public class g {
    public final String name;

    public g(String name) {
        this.name = name;
    }

    public static String b(g info) {
        return info.name;
    }
}
