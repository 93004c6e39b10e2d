/*
 * A keyword paired with a list of integer ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A keyword with the ids that it applies to. */
public class Callback2 {
    public final String keyword;
    public final List<Integer> ids;

    public Callback2(String keyword, List<Integer> ids) {
        this.keyword = keyword;
        // The list is kept, not copied, so addId also changes the caller's list, and a list that
        // cannot grow makes addId throw.
        this.ids = ids;
    }

    /**
     * Gives a fresh growable list to pass to the constructor.
     */
    public static List<Integer> newIdList() {
        return new ArrayList<>();
    }

    public void addId(int id) {
        ids.add(id);
    }

    public String getKeyword() {
        return keyword;
    }

    public List<Integer> getIds() {
        return ids;
    }
}
