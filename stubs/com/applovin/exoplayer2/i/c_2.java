// Stand-in for an AppLovin SDK internal (ExoPlayer copy, obfuscated path; not served): a subtitle decoder that reuses its output buffers.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

/**
 * a(decoder, buffer) gives a used output buffer back to the decoder's free buffers.
 */
public class c_2 {
    public final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 buffer) {
        decoder.availableOutputBuffers.add(buffer);
    }
}
