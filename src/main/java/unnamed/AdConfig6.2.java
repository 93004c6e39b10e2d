/*
 * Holds ad settings and display state as public fields with no behaviour. The list fields and the
 * boxed Double start null, so callers must assign them before use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdConfig6 {
   public boolean enabled;
   public int adType;
   public int ResourceDescriber;
   public int KeyframeSeries;
   public boolean contentFilled;
   public List<MaterialItem> materials;
   public boolean cacheEnabled;
   public boolean shown;
   public int exposures;
   public int Duration;
   public int SingleSelector;
   public boolean sorted;
   public List<ActivityCallback2> IntervalFilter;
   public int playEnds;
   public Double ratio;
   public List<String> slots;
   public ArrayList<String> WeightedLabel;
   public ArrayList<String> tags;
}
