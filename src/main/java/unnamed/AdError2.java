/*
 * Mutable error record of a code and a message that can be reset and reused; getDetail and
 * toString both print it as "code:message".
 */
package unnamed;

/**
 * Why an ad position gave no ad: a code (5xx: the mediation's own reasons, others: the network's) and its message.
 */
public class AdError2 {

    public int code;
    public String message;

    public AdError2() {
    }

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * For example, code 404 with message "no fill" gives "404:no fill", and a null message prints
     * as "404:null".
     */
    public String getDetail() {
        return code + ":" + message;
    }

    /**
     * Puts the record back to the state the no-argument constructor leaves it in.
     */
    public void clear() {
        code = 0;
        message = null;
    }

    @Override
    public String toString() {
        return getDetail();
    }
}
