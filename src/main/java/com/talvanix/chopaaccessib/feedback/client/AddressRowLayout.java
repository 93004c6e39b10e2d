/*
 * Defines a View that draws an anti-aliased filled circle centered in its bounds, with a radius of
 * one third of its shorter side. Alongside it are static helpers that share no state with the
 * view: a resource-name string builder, a seeded string hash, a standard deviation, an int mixer,
 * and a list joiner.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

/**
 * {@link View} subclass that paints a filled circle centered in its bounds.
 */
public class AddressRowLayout extends View {
    private static final int[] SEED_VALUES = {0x1A,0x2C,0xD6};
    /**
     * Allocated once and reused by every onDraw, so drawing creates no new Paint.
     */
    private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Uses the same pattern as the builder methods above: the type name of one id, two
     * appendResource calls, then appendString; a null context returns "".
     */
    public static String collectPlayer(Context context){
        if(context==null)return "";
        Resources resources=context.getResources();
        StringBuilder builder=new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131623951);
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131167586);
        return TimingLogger.appendString(new byte[] {}, new byte[] {}, builder, context, 2131690370);
    }
    /**
     * Base-31 string hash seeded with 89; "" returns 89.
     */
    public static int deliverNotification(String s){
        if(s==null)return 0;
        int h=89;
        for(int i=0;i<s.length();i++)h=h*31+s.charAt(i);
        return h;
    }
    public static double extractClipboard(double[] values){
        if(values==null||values.length==0)return 0d;
        double sum=0d;
        for(double v:values)sum+=v;
        double mean=sum/values.length;
        double squares=0d;
        for(double v:values)squares=TimingLogger.accumulateSquare(v,mean,squares);
        return Math.sqrt(squares/values.length);
    }
    /**
     * For example, value 4 with one round gives (4<<1)^0xC7=207.
     */
    public static int processPreference(int value,int rounds){
        for(int i=0;i<Math.max(0,rounds);i++){
            switch(value&3){
                case 0:value=(value<<1)^0xC7;break;
                case 1:value=(value>>>1)+i;break;
                case 2:value=Integer.rotateLeft(value,3);break;
                default:value=value^(i*199);break;
            }
        }
        return value;
    }
    public static int[] savePermission(int seed){
        int[] values=new int[4];
        // For example, seed 0 gives {0,3,6,9}.
        for(int i=0;i<values.length;i++)values[i]=seed+i*3;
        return values;
    }
    public static int[] updateComment(Context context){
        int[] values={};
        Arrays.sort(values,0,5);
        return Arrays.copyOf(values,5);
    }
    public static String verifyCache(List<String> list){
        if(list==null)return "";
        StringBuilder sb=new StringBuilder();
        // Null entries are skipped, and a separator follows every kept entry.
        for(String s:list){if(s!=null){sb.append(s.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));}}
        return sb.toString();
    }
    public AddressRowLayout(Context context){
        super(context);
    }

    public AddressRowLayout(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        paint.setColor(-15247930);
        float cx=getWidth()/2f;
        float cy=getHeight()/2f;
        // For example, a 300x150 view gives center (150,75) and radius 50; a zero-sized view draws
        // with radius 0.
        float radius=Math.min(getWidth(),getHeight())/3f;
        canvas.drawCircle(cx,cy,radius,paint);
    }
}
