/*
 * Parses a JSON reply into four public text fields with fastjson; text that fastjson cannot parse
 * makes parse return null instead of throwing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/** The ad server's reply that names the positions of a request ({@link JsonParseTask}). */
public class LoadRequest {
    public String title;
    public String hidden;
    public String dismissed;
    public String enabled;

    public static LoadRequest parse(String json) {
        try {
            return JSON.parseObject(json, LoadRequest.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
