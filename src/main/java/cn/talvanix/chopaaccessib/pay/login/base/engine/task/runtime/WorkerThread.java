/*
 * Declares an empty class; it does not extend Thread and defines no methods.
 */
package cn.talvanix.chopaaccessib.pay.login.base.engine.task.runtime;

public class WorkerThread {
}
