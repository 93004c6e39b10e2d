// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.pi.LADI: the price and extra info of a loaded ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();
}
