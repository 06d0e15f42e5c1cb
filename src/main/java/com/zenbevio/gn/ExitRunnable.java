/*
 * A Runnable whose run ends the whole JVM process with status zero, signalling normal termination.
 */
package com.zenbevio.gn;

final class ExitRunnable implements Runnable
{
    @Override
    public void run() { System.exit(0); }
}
