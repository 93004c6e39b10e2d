/*
 * Declares an empty class with no fields or methods.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn;

public class ModelInfo {
}
