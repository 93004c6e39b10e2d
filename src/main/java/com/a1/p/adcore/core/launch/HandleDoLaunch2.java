/*
 * Forwards each launch request, with its context and string, to one shared ConfigChecker held as a
 * FallbackLoaderHandle, and returns that handler's boolean unchanged while timing the call.
 */
package com.a1.p.adcore.core.launch;

import android.content.Context;

import unnamed.ConfigChecker;
import unnamed.FallbackLoaderHandle;
import unnamed.TimingLogger;

public class HandleDoLaunch2 {

  private static FallbackLoaderHandle sLaunchHandle = new ConfigChecker();

  public static boolean launch(Context context, String string) {

    final long start = System.currentTimeMillis();

    boolean launch = sLaunchHandle.launch(context, string);

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199075307L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return launch;

  }
}
