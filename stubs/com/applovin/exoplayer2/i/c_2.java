// Stand-in for an AppLovin SDK internal (ExoPlayer copy, obfuscated path; not served): a subtitle decoder that reuses its output buffers.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
