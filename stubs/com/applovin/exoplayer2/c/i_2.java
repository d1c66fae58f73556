// Stand-in for an AppLovin SDK internal (ExoPlayer copy, obfuscated path; not served): a decoder output buffer.
package com.applovin.exoplayer2.c;

/**
 * An output buffer of a decoder, and the owner it is released to.
 */
public class i_2 {

    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
