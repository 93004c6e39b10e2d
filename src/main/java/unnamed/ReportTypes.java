/*
 * Holds one request-method constant.
 */
package unnamed;

import com.android.volley.Request;

/**
 * The method of the reports' requests.
 */
public final class ReportTypes {
    /**
     * A compile-time constant copied from Volley's Request.Method.POST.
     */
    public static final int TYPE = Request.Method.POST;

    private ReportTypes() {
    }
}
