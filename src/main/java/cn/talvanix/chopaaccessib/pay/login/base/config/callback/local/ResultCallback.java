/*
 * Declares an empty class with no fields or methods.
 */
package cn.talvanix.chopaaccessib.pay.login.base.config.callback.local;

public class ResultCallback {
}
