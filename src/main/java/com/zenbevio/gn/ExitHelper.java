/*
 * Offers a static setup hook that accepts a Context and does no work.
 */
package com.zenbevio.gn;

import android.content.Context;

public class ExitHelper {
    public static void setup(Context activity)
    {
    }
}
