package unnamed;

import android.content.Context;

public class WeightedLabel {

    /**
     * Both fields stay null until assigned, since no constructor sets them.
     */
    public Context context;
    public AppConfig appConfig;

}
