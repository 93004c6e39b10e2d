/*
 * One eagerly created instance forwards each submitted object, unchanged, to the default event
 * bus, so the bus's subscribers receive it.
 */
package unnamed;

/** Hands the bridge's events to the app's event bus. */
public final class ClientHolder {
    private static final ClientHolder instance = new ClientHolder();

    private ClientHolder() {
    }

    public static ClientHolder getInstance() {
        return instance;
    }

    public void submit(Object event) {
        EventBus.getDefault().post(event);
    }
}
