/*
 * Captures the HashMap<String, String> type so fastjson can parse JSON into it.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public class StringMapTypeReference extends TypeReference<HashMap<String, String>> {
}
