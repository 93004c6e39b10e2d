/*
 * Holds one integer view value, set at construction and publicly readable.
 */
package unnamed

class AppCustomController(val view: Int)
