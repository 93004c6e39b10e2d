// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration: the start of the GDT adapter.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.adapter.gdt.base.MediationInitBaseFunction;

public class GdtAdapterConfiguration extends MediationInitBaseFunction {
}
