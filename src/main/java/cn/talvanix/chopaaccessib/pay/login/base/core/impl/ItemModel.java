/*
 * Declares an empty class with no fields or methods.
 */
package cn.talvanix.chopaaccessib.pay.login.base.core.impl;

public class ItemModel {
}
