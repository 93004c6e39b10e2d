package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WeightedLabel {

    public final List<Object> items = new ArrayList<>();
    public boolean active;
    public boolean ready;
    public Object value;

}
