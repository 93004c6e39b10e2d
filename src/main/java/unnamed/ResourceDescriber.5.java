/*
 * Holds media width, height and duration bounds for fastjson. The durations are Integer so missing
 * ones stay null, while w and h default to 0.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ResourceDescriber {

    @JSONField(name = "minduration")
    public Integer minDuration;

    @JSONField(name = "maxduration")
    public Integer maxDuration;

    @JSONField(name = "w")
    public int width;

    @JSONField(name = "h")
    public int height;
}
