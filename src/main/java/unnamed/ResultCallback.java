/*
 * Callback handed an EntryKind together with an untyped result object.
 */
package unnamed;

public interface ResultCallback {
    void onResult(EntryKind entryData, Object results);
}
