/*
 * Copies resultStatus, result and memo from the map, then splits result on '&' and copies four
 * known keys into fields. A null map leaves every field null, and an empty result leaves the four
 * parsed fields null.
 */
package com.pay.alipay.auth.result;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of Alipay's sign-in (AuthTask.authV2): its status and memo, and the fields of its result
 * ("key=value" pairs joined by '&').
 */
public class AuthResult {
    public String resultStatus;
    public String result;
    public String memo;
    public String resultCode;
    public String authCode;
    public String alipayOpenId;
    public String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs without '=' are skipped, unknown keys are ignored, and a repeated key keeps its
        // last value. Only the first '=' splits a pair, so "a=b=c" gives key a and value "b=c".
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // With removeBrackets, one pair of surrounding double quotes is stripped, so "\"abc\""
            // becomes abc; a lone quote is left as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // Only the three raw fields are printed, not the parsed ones.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
