/*
 * Binder stub exposing a local RetryDelayTimeCalculator: a remote caller passes a response code
 * and retry count and receives the calculator's delay as a long, with no conversion or catching in
 * between.
 */
package com.lorradex.download2;

import android.os.RemoteException;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.api.RetryDelayTimeCalculator;
import com.lorradex.depend.RetryDelayTimeCalculatorAidl;

@ExtraMeta(value={0,1,800,1103})
public final class AidlWrapper$27 extends RetryDelayTimeCalculatorAidl.Stub
{
    public final RetryDelayTimeCalculator calculator;

    public AidlWrapper$27(RetryDelayTimeCalculator calculator)
    {
        this.calculator = calculator;
    }

    @Override
    public long calculateRetryDelayTime(int responseCode, int retryTimes)
            throws RemoteException
    {
        return this.calculator.calculateRetryDelayTime(responseCode, retryTimes);
    }
}
