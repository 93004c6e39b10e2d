/*
 * Static helpers that turn inputs into hashes, bit-mixed numbers, small grids, ordered sets and
 * maps, with one instance method. The Context-based helpers read one Android resource each (a
 * string, an animation or a drawable) and fold its properties into an int or long. The others work
 * only on their arguments. No static method reads or writes a field, so calls can come in any
 * order. Several helpers pass a step to TimingLogger or take separators and keys from
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CollectionLoader
{
    private final String marker = StringDecoder.decode(new byte[]
        {},new byte[]{});
    private final long revision;
    
    private static final int[] SEED_VALUES= new int[] {82, 47, 226};
    
    public CollectionLoader()
    {
    revision=72678L;
    }
    
    /**
     * Letters and digits multiply the running value by 31 and add their lowercase code, and any
     * other character is XORed in with no multiply. For example "a-" gives 97, then 97 ^ 45 = 76.
     * A null context returns 0 before any resource is read.
     */
    public static int encodeCamera(Context context)
    {
    Character current;
    
    if(context==null)
    return 0;
    
    String text=context.getString(2131690584);
    int result=0;
    
    for(int it=0; it < text.length(); ++it)
    {
    current=Character.valueOf(text.charAt(it));
    
    if(Character.isLetterOrDigit(current.charValue()))
    result=(31 * result) + Character.toLowerCase(current.charValue());
    else
    result ^= current.charValue();
    }
    
    return result;
    }

    /**
     * True when param XOR 50326 is a multiple of 5; a negative multiple also gives remainder 0, so
     * it counts too (for example, 50326 gives 0, which is true).
     */
    public static boolean archivePlaylist(long param)
    {
    return (((param ^ 50326L)) % 5L) == 0L;
    }
    
    /**
     * Both sizes are clamped to 0..32, so negative input gives an empty array. The outer dimension
     * comes from cols and the inner from rows. Each cell is (outer*6) XOR (inner+6), so [1][2] = 6
     * ^ 8 = 14.
     */
    public static int[][] bindCart(int rows,int cols)
    {
    int safeRows=Math.max(0,Math.min(32,rows));
    int safeCols=Math.max(0,Math.min(32,cols));
    
    int[][] grid=new int[safeCols][safeRows];
    
    for(int row=0; row < safeCols; ++row)
    for(int col=0; col < safeRows; ++col)
    grid[row][col]=(row * 6) ^ (col + 6);
    
    return grid;
    }
    
    /**
     * The low two bits of the current state choose each round's step, so the path shifts as the
     * value changes. With value 4 and 2 rounds: round 0 takes case 0, giving 8 ^ 223 = 215; round
     * 1 takes the default, giving 215 ^ 223 = 8. Rounds of 0 or less return the value unchanged.
     */
    public static int bindFulfillment(int value,int rounds)
    {
    int state=value;
    
    for(int round=0; round < Math.max(0, rounds); ++round)
    {
    switch(state & 3)
    {
    case 0:
    state=((state << 1) ^ 223);
    break;
    
    case 1:
    state=(state >>> 1) + round;
    break;
    
    case 2:
    state=Integer.rotateLeft(state, 3);
    break;
    
    default:
    state^=round * 223;
    break;
    }
    }
    
    return state;
    }
    
    /**
     * The loop appends backwards and reverse() undoes that, so each char is XORed with 2 in its
     * original order: "ab" becomes "c`".
     */
    public static String bindSecurity(String input)
    {
    if(input==null)
    return"";
    
    StringBuilder builder=new StringBuilder(input.length());
    
    for(int it=input.length() - 1; it >= 0; --it)
    builder.append((char)(input.charAt(it) ^ 2));
    
    return builder.reverse().toString();
    }
    
    /**
     * Zero stays zero in every round, and rounds of 0 or less return the value unchanged.
     */
    public static long checkAddress(long value,int rounds)
    {
    long state=value;
    
    // xorshift rounds
    for(int round=0; round < Math.max(0, rounds); ++round)
    {
    state^=(state << 13);
    state^=(state >>> 7);
    state^=(state << 17);
    }
    
    return state;
    }
    
    /**
     * Works on a copy, so the caller's array is not modified. XOR with 19 undoes itself, so a
     * second call restores the input.
     */
    public static byte[] connectReader(byte[] input)
    {
    if(input==null)
    return new byte[0];
    
    byte[] result=Arrays.copyOf(input, input.length);
    
    for(int it=0; it < result.length; ++it)
    result[it]^=19;
    
    return result;
    }
    
    /**
     * Insertion order is kept. If two decoded keys are equal, the later put replaces the value but
     * keeps the first position. The same map instance goes to TimingLogger.applyMapping, so the
     * returned map is in whatever state that call leaves it.
     */
    public static Map<String,Integer> deduplicateShare(Context context)
    {
    LinkedHashMap<String, Integer> mapping=new LinkedHashMap<>();
    mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),Integer.valueOf(2131623954));
    mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),Integer.valueOf(2130772043));
    mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),Integer.valueOf(2131166273));
    mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),Integer.valueOf(2131691043));
    mapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),Integer.valueOf(R.layout.xgj2ww));
    
    if(context!=null&&mapping.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
    {
    String key=StringDecoder.decode(new byte[]{}, new byte[]{});
    TimingLogger.applyMapping(mapping.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
    context,mapping,key);
    }
    
    return mapping;
    }
    
    /**
     * String.split reads the decoded separator as a regex. Lowercasing with Locale.US keeps
     * results independent of the device language, and the set merges "A" and "a" into one entry in
     * first-seen order.
     */
    public static Set<String> enqueueUpload(String input)
    {
    LinkedHashSet<String> set=new LinkedHashSet<>();
    
    if(input==null)
    return set;
    
    for(String part:input.split(StringDecoder.decode(new byte[]{}, new byte[]{})))
    if(part.isEmpty()==false)
    set.add(part.toLowerCase(Locale.US));
    
    return set;
    }
    
    /**
     * Each non-null item is trimmed and followed by the separator, so the output ends with a
     * separator whenever any item is kept.
     */
    public static String mapIdentity(List<String> values)
    {
    if(values==null)
    return"";
    
    StringBuilder builder=new StringBuilder();
    
    for(String item:values)
    {
    if(item==null)
    continue;
    
    builder.append(item.trim())
    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return builder.toString();
    }
    
    /**
     * Uses two passes because the deviations need the finished mean. The result divides by n, not
     * n-1.
     */
    public static double mapTracking(double[] samples)
    {
    if(samples==null||samples.length == 0)
    return 0.0;
    
    double mean=0.0;
    
    for(double sample:samples)
    mean+=sample;
    
    mean /= samples.length;
    
    double variance=0.0;
    
    for(double sample:samples)
    variance=TimingLogger.addSquaredDeviation(sample, mean, 
    variance);
    
    return Math.sqrt(variance/samples.length);
    }
    
    /**
     * The loop body is empty: the update expression builds a key from text and the index, passes
     * it with the map to countAndAdvance, and uses the returned value as the next index.
     */
    public static Map<String,Integer> mergeClipboard(String text,int limit)
    {
    LinkedHashMap<String, Integer> clipboard=new LinkedHashMap<>();
    
    // the step call records each built key in the map
    for(int index=0; index < Math.max(0, limit); index=TimingLogger.countAndAdvance(index, 6,
    clipboard,
    TimingLogger.buildKey(text, new StringBuilder(), index), index, 1))
    {
    }
    
    return clipboard;
    }
    
    /**
     * Duration*31 plus the start offset, XORed with the interpolator hash when there is one, then
     * folded to 32 bits by XORing the high and low halves. A 300 ms duration with no offset or
     * interpolator gives 9300.
     */
    public static int processMedia(Context context)
    {
    if(context==null)
    return 0;
    
    Animation anim=(Animation)AnimationUtils.loadAnimation
    (context,2130772043);
    
    long flags=31L * anim.getDuration();
    flags+=anim.getStartOffset();
    
    if(anim.getInterpolator()!=null)
    flags^=TimingLogger.interpolatorHash(anim);
    
    return (int)(flags^(flags >>> 32));
    }
    
    /**
     * Width goes in the high 32 bits and height in the low 32. The mask stops a negative height,
     * such as -1, from sign-extending over the width bits. Stateful drawables return the
     * complement.
     */
    public static long processToken(Context context)
    {
    if(context==null)
    return 0;
    
    Drawable bag=context.getResources().getDrawable(2131166431);
    
    long bits=(long)bag.getIntrinsicWidth() << 32;
    
    bits=bits ^ (long)(bag.getIntrinsicHeight() &
    0xFFFFFFFFL);
    
    return bag.isStateful()? ~bits : bits;
    
    }
    
    /**
     * Same rolling hash as String.hashCode but seeded with 54, wrapping on overflow: "ab" gives
     * 1771, then 54999.
     */
    public static int balanceResponse(String response)
    {
    if(response==null)
    return 0;
    
    int result=54;
    
    for(int i=0; i < response.length(); ++i)
    result=31 * result + response.charAt(i);
    
    return result;
    }
    
    /**
     * Steps of 7: baseline 10 gives {10, 17, 24, 31}.
     */
    public static int[] translateImage(int baseline)
    {
    int[] matrix=new int[4];
    
    for(int i=0; i < 4; ++i)
    matrix[i]=baseline + i * 7;
    
    return matrix;
    }
    
    public String describe()
    {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
}
