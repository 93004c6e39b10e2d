/*
 * Declares an empty class whose instances carry no data and define no behavior.
 */
package cn.talvanix.chopaaccessib.pay.login.base.app.flow.util;

public class ResponseModel {
}
