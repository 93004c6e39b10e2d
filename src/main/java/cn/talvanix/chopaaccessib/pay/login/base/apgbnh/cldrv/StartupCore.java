/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv;

public class StartupCore {
}
