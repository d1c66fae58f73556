// Stand-in for an AppLovin SDK internal (ExoPlayer copy, obfuscated path; not served): a subtitle output buffer.
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i_2;

/**
 * A decoder output buffer holding subtitles.
 */
public class k_2 extends i_2 {
}
