/*
 * Subclasses implement bindItem to place an ad panel's picture or media view.
 */
package unnamed;

/** Puts a native ad's picture or media view into a template's container. */
public abstract class BaseImageHolder {

    public abstract void bindItem(AbstractAdPanel<?> adPanel);
}
