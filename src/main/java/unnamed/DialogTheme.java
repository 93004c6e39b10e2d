/*
 * An enum with a single DEFAULT theme value.
 */
package unnamed;

/** The look of the permission request's screen. */
public enum DialogTheme {
    DEFAULT
}
