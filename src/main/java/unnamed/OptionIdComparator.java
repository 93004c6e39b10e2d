/*
 * Singleton comparator that orders Config.Option values by comparing their ids as strings.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

import java.util.Comparator;

/**
 * Sort the Options alphabetically by their ids.
 */
public final class OptionIdComparator implements Comparator {
    public static final OptionIdComparator INSTANCE = new OptionIdComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Unchecked casts, so any argument that is not a Config.Option throws ClassCastException.
        Config.Option option = (Config.Option) first;
        Config.Option other = (Config.Option) second;
        Comparator comparator = OptionsBundle.ID_COMPARE;
        // String.compareTo orders by UTF-16 code unit, so "Zoom" sorts before "auto".
        return option.getId().compareTo(other.getId());
    }
}
