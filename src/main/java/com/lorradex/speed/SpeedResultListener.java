/*
 * Turns a fetch result into a call on the ResultHandler. Errors and empty data both report failure
 * with no data. On an error the record gets the given code; on empty data it gets -3. Either way
 * the record is then reported. Non-empty data is passed on as success, with no report.
 */
package com.lorradex.speed;

import com.lorradex.handler.ResultHandler;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.result.ResultHolder;
import com.lorradex.stats.FetchResult;
import com.lorradex.stats.StatRecord;

@ExtraMeta({0, 1, 695, 180})
public final class SpeedResultListener implements ResultHolder.Listener {
    public final ResultHandler target;
    public SpeedResultListener(ResultHandler target) {
        this.target = target;
    }

    @Override
    public void onError(int code, String msg, StatRecord rec) {
        // The handler is told before the record's code is set and reported.
        target.handle(false, null, false);
        rec.setCode(code);
        StatRecord.report(rec);
    }

    @Override
    public void onSuccess(FetchResult result, StatRecord info) {
        // A null or empty data result counts as failure, just like onError.
        if (result.getData() ==null || result.getData().isEmpty()){
            target.handle(false, null, false);
            info.setCode(-3);
            StatRecord.report(info);
        }else{
            // A successful result is not reported through StatRecord.
            target.handle(true, result.getData(), false);
        }
    }
}
