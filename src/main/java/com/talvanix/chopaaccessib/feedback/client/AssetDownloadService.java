package com.talvanix.chopaaccessib.feedback.client;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;

/**
 * Service that stops itself as soon as it is started.
 */
public class AssetDownloadService extends Service {
    private static final int[] WEIGHTS = {0x26,0x9F,0x1F};
    public static int deduplicateActivity(int value,int rounds){
        for(int i=0;i<Math.max(0,rounds);i++){
            switch(value&3){
                case 0:value=(value<<1)^0x87;break;
                case 1:value=(value>>>1)+i;break;
                case 2:value=Integer.rotateLeft(value,3);break;
                default:value=value^(i*135);break;
            }
        }
        return value;
    }
    public static double processOrder(double[] values){
        if(values==null||values.length==0)return 0d;
        double sum=0d;
        for(double v:values)sum+=v;
        double mean=sum/values.length;
        double squares=0d;
        for(double v:values)squares=TimingLogger.accumulateSquare(v,mean,squares);
        return Math.sqrt(squares/values.length);
    }
    public static int publishLibrary(Context context){
        if(context==null)return 0;
        Animation animation=AnimationUtils.loadAnimation(context,2130772037);
        long combined=animation.getDuration()*31L+animation.getStartOffset();
        if(animation.getInterpolator()!=null)combined^=(long)TimingLogger.animationHash(animation);
        return (int)(combined^(combined>>>32));
    }
    /**
     * Reports the start command and stops the service right away.
     *
     * @param intent service start intent.
     * @param flags start flags.
     * @param startId unique id of the request.
     * @return {@link #START_NOT_STICKY} so no restart is requested.
     */
    @Override
    public int onStartCommand(Intent intent,int flags,int startId){
        PushAutoTrackHelper.onServiceStartCommand(this,intent,flags,startId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent){
        return null;
    }
}
