package unnamed;

public class ActivityCallback2 {
   public int ResourceDescriber;
   public Double WeightedLabel;
}
