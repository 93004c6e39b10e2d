/*
 * Subclasses the com.igexin.sdk PushService with no added or overridden members.
 */
package com.u.b3.o.push;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {
}
