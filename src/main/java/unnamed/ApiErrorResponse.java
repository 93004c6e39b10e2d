/*
 * Error payload whose two string fields are filled by fastjson from the JSON keys error_type and
 * result_info.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiErrorResponse extends BaseModel {

    /**
     * 错误类型
     */
    @JSONField(name = "error_type")
    public String errorType;

    /**
     * 错误的code/内容
     */
    @JSONField(name = "result_info")
    public String resultInfo;
}
