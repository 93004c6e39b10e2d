/*
 * VolleyError that also carries a code, an error code and a message to show as a toast; every
 * constructor only passes its arguments to VolleyError, so the three values stay 0, 0 and null
 * until their setters are called.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 返回错误带提示信息
 */
public class VolleyErrorWithToast extends VolleyError {

    /**
     * Neither code nor errorCode is filled from the NetworkResponse given to a constructor.
     */
    private int code;
    private int errorCode;
    private String toastMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }


    public VolleyErrorWithToast(NetworkResponse response) {
        super(response);
    }

    public VolleyErrorWithToast() {
        super();
    }

    public VolleyErrorWithToast(Throwable cause) {
        super(cause);
    }

    public VolleyErrorWithToast(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public VolleyErrorWithToast(String exceptionMessage) {
        super(exceptionMessage);
    }
}
