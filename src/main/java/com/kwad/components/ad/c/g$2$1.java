/*
 * A bi task holding an error code and message; doTask hands them to the outer g$2's bR.onError,
 * then to c.a and c.d.
 */
package com.kwad.components.ad.c;

import android.os.SystemClock;

import com.kwad.components.ad.c.c.c;
import com.kwad.sdk.utils.bi;

public final class g$2$1 extends bi {
  public final int cl;
  public final String cm;
  public final g$2 cn;
  
  public g$2$1(g$2 outer, int errorCode, String errorMessage) {
    this.cn = outer;
    this.cl = errorCode;
    this.cm = errorMessage;
  }
  
  @Override
  public final void doTask() {
    this.cn.bR.onError(this.cl, this.cm);
    // Elapsed time is the current elapsedRealtime minus the outer's ck, so a ck of 1200 and a
    // clock of 1500 report 300 ms.
    c.a(this.cn.cj, this.cl, this.cm, SystemClock.elapsedRealtime() - this.cn.ck, 0);
    c.d(this.cl, this.cm);
  }
}
