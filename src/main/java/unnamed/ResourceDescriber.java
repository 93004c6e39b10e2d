/*
 * Maps a record of pkg, code, size, time and info fields to and from JSON for the RecordStore base
 * entity. readFrom fills the fields from a JSONObject and writeTo puts them back, with info
 * round-tripped through InfoHolder.parse and its encode method. Any JSON error passes through
 * rethrow unchanged instead of being wrapped.
 */
package unnamed;

import org.json.JSONObject;

public class ResourceDescriber extends RecordStore.BaseEntity {
    public long code;
    public String pkg;
    public long size;
    public long time;
    public InfoHolder.Info info;

    public static String describe(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    // Takes the owning store explicitly; its key is handed to the base entity.
    public ResourceDescriber(PackageStore store, String data) { super(store.storeKey, data); }

    @Override
    public void readFrom(JSONObject o) {
        try {
            pkg = o.getString("pkg");
            code = o.getInt("");
            size = o.getLong("");
            info = InfoHolder.parse(o.getString("info"));
            time = o.getLong("");
            o.getInt("");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void writeTo(JSONObject o) {
        try {
            o.put("pkg", pkg);
            o.put("", size);
            o.put("", code);
            // info must be set before writeTo, since a null makes encode throw
            // NullPointerException.
            o.put("info", info.encode());
            o.put("", time);
            o.put("", 1);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original throwable escapes unwrapped; the RuntimeException return
        // type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
