/*
 * Adds no members of its own to TitleVisibilityListener.Callback.
 */
package unnamed;

public interface SyncCallback extends TitleVisibilityListener.Callback {
}
