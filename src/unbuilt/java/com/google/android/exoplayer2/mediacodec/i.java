/*
 * One-method interface whose l takes an h, returns a j and may throw IOException.
 */
package com.google.android.exoplayer2.mediacodec;

import java.io.IOException;

public interface i {
    j l(h config) throws IOException;
}
