/*
 * Declares an empty class with no fields or methods.
 */
package cn.talvanix.chopaaccessib.pay.login.base.flow.request;

public class RequestModel {
}
