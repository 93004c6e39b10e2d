/*
 * parse has an empty body and returns no value.
 */
package cn.talvanix.chopaaccessib.pay.login.base.response.handler.util;

public class ParseResponse {

    public void parse() {
    }
}
