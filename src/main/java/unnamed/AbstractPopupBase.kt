/*
 * Joins the PopupBase superclass and PopupInterface into one abstract popup base.
 */
package unnamed

abstract class AbstractPopupBase : PopupBase(), PopupInterface
