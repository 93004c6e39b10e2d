/*
 * An Activity that sets its layout on creation, labels its decor view with a description and a
 * tag, and builds a resource-name string through combineUser, ignoring the result. New intents are
 * passed to the analytics SDK's push helper. The static helpers hash resource strings, raw
 * resource bytes and plain strings, mix numbers, and build grids, maps, sets and a Bundle. None of
 * them touches a field. Several take their keys or separators from StringDecoder and delegate
 * steps to TimingLogger.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ContentDetailActivity extends Activity
{
    private static final int[] SEED_VALUES=new int[]{56, 178, 215};
    
    /**
     * super.onCreate must run before setContentView. The second setTag replaces the first, so only
     * the later Integer stays as the decor view's tag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
     super.onCreate(savedInstanceState);
     setContentView(2131428943);
     getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
     getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
     getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
     combineUser(this);
	}

    /**
     * Runs the default handling first, then gives the helper the intent that reached this
     * already-running instance.
     */
    @Override
    public void onNewIntent(Intent intent)
    {
     super.onNewIntent(intent);
     PushAutoTrackHelper.onNewIntent(this, intent);
    }

	/**
	 * Starts from the string's hashCode XOR (length + constant), or from a fixed constant without
	 * a context. With a context it then rotates left 5 and XORs the entry-name length. The final
	 * rotate by 3 applies in both cases.
	 */
	public static int createReport(Context context)
	{
	int mod;
    if (context != null)
	{
    String text = context.getString(2131691180);
    mod = text.hashCode() ^ (text.length() + 1427104360);
    }
    else
	{
    mod = -508153704;
    }
 
    if (context != null)
	{
    Resources res = context.getResources();
    String entry = res.getResourceEntryName(2131167200);
    mod = Integer.rotateLeft(mod, 5) ^ entry.length();
    }
    

	return Integer.rotateLeft(mod, 3);
	}

    /**
     * The builder starts with the layout's package name, and TimingLogger then adds the type and
     * entry names with decoded separators and builds the string. Lookups of an unknown id throw
     * Resources.NotFoundException.
     */
    public static String combineUser(Context context)
    {
    if (context == null)
	{
    return"";
    }
 
    Resources res = context.getResources();
 
    String package0 = res.getResourcePackageName(2131428943);
    String type = res.getResourceTypeName(2131428943);
    String entry = res.getResourceEntryName(2131428943);
 
    StringBuilder builder = 
	TimingLogger.newBuilder(package0);
	
    TimingLogger.appendPart(new byte[]{}, new byte[]{},builder
	,type);	
	
	return TimingLogger.appendPartAndBuild(new byte[]{},new byte[]{}
	,builder, entry);
    }
	
    /**
     * Works on a copy. XOR with 32 flips the case bit of ASCII letters, so 'a' (97) and 'A' (65)
     * swap, and a second call restores the input.
     */
    public static byte[] reconcileSession(byte[] input)
    {
    if(input==null)
    return new byte[0];
    
    byte[] result=Arrays.copyOf(input, input.length);
    
    for(int it=0; it < result.length; ++it)
    result[it]^=32;
    
    return result;
    }
    
    /**
     * Sizes are clamped to 0..32, with cols as the outer dimension. Cells are (row*71) ^ (col+71),
     * so [0][0] = 71 and [1][0] = 71 ^ 71 = 0.
     */
    public static int[][] resolveProduct(int rows,int cols)
    {
    
  
    int  safeRows=Math.max
	(0,Math.min(32,rows));
    int  safeCols=Math.max
	(0,Math.min(32,cols));
	
    int[][] grid=new int[safeCols][safeRows];
 
    for (int row=0; row < safeCols; ++row)
	{
    for (int col=0; col < safeRows; ++col)
	{
    grid[row][col] = (row*71)^(col+71);
	}
	}
    return grid;
    }	
	
	/**
	 * Rolling hash seeded with 86: "a" gives 86*31 + 97 = 2763.
	 */
	public static int appendCart(String input)
	{
	if(input==null)
	return 0;
	
	int result=86;
	
	for(int i=0; i < input.length(); ++i)
	result=(result * 31) + input.charAt(i);
	
	return result;
	}
	
	/**
	 * Zero stays zero, and rounds of 0 or less return base unchanged.
	 */
	public static long assembleLink(long base,int rounds)
	{
	
	
	long current=base;
	
	// xorshift rounds
	for(int i=0; i < Math.max(0, rounds); ++i)
	{
	current^=(current << 13);
	current^=(current >>> 7);
	current^=(current << 17);
	}
	
	return current;
	}
	
    /**
     * The low two bits choose each round's step, and default is the last case, so it needs no
     * break. Base 0 gives 233 after one round; a second round sees low bits 01, giving (233 >>> 1)
     * + 1 = 117.
     */
    public static int appendComment(int base,int rounds)
    {
    int current=base;
    
    for (int round=0; round < Math.max(0, rounds); ++round)
	{
    switch (current & 3)
	{
    case 0: 
	current=(current << 1) ^ 233;
	break;
    case 1: 
	current=(current >>> 1) + round;
	break;
    case 2: 
	current=Integer.rotateLeft(current, 3);
	break;
    default: 
	current^=(round * 233);
	
	}
	}
    
	return current;
	}	
	
	/**
	 * Null items are skipped and each kept item is trimmed and followed by the separator, leaving
	 * a trailing one.
	 */
	public static String balanceProduct(List<String> products)
	{
	
	
	if(products==null)
	return"";
	
	StringBuilder builder=new StringBuilder();
	
	for(String item:products)
	{
	if(item==null)
	continue;
	
	builder.append(item.trim());
	builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	return builder.toString();
	}
	
	/**
	 * Since 8 is a power of two, this holds exactly when the low three bits of input are 011, as
	 * they are in 1251. For example, 3 and 11 are true and 4 is false.
	 */
	public static boolean inspectDashboard(long input)
	{
	
	return (((input ^ 1251L)) % 8L) == 0L;
	}
	
	
	/**
	 * Rolling hash seeded with 50 and wrapping on overflow; an empty string returns 50.
	 */
	public static int indexTracking(String input)
	{
	if(input==null)
	return 0;
	
	int z=50;
	
	for(int j=0; j < input.length(); ++j)
	z=z * 31 + input.charAt(j);
	
	return z;
	}
	
	/**
	 * Four resource ids are stored under decoded keys, and an equal key overwrites the earlier
	 * entry. The bundle itself goes to putStringAndHash, whose return is XORed into ex. Without a
	 * context, the last entry holds the starting constant unchanged.
	 */
	public static Bundle storeImport(Context context)
	{
	
	Bundle mem=new Bundle();
	
	mem.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),(2131623951));
	mem.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),(2130772037));
	mem.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),(2131167429));
	mem.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),(2131689747));
	
	int ex=-735979810;
	
	if(context!=null)
    {
	String value=context.getString(2131689747);
	ex^=TimingLogger.putStringAndHash(new byte[]{},new byte[]{},mem
	,value);
	}
	
	mem.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),ex);
	return mem;
	}
	
    /**
     * Steps of 3: seed 5 gives {5, 8, 11, 14}.
     */
    public static int[] estimateImage(int seed)
    {
	int[] arr=new int[4];
	
	for(int i = 0; i < arr.length; ++i)
	arr[i]=seed + i * 3;
	
	return arr;
    }
	
    /**
     * The loop body is empty: each update builds a key from param and the index, records it in the
     * map through countAndAdvance with step 13, and uses the returned value as the next index. A p
     * of 0 or less returns an empty map.
     */
    public static Map<String,Integer> measureTheme(String param,int p)
    {
    
    LinkedHashMap<String,Integer> mapLike=
	new LinkedHashMap<>();
    
    // the step call records each built key in the map
    for(int it=0; it<Math.max(0,p); it=TimingLogger.countAndAdvance(it, 13,
	mapLike,
	TimingLogger.buildKey(param, new StringBuilder(), it), it, 1))
    {
    }
    
    return mapLike;
    
    }
    
    /**
     * The backward append is undone by reverse(), so each char is XORed with 4 in order: 'a' (97)
     * becomes 'e' (101).
     */
    public static String transformReader(String input)
    {
    if(input==null)
	return"";
	
	StringBuilder result=
	new StringBuilder(input.length());
	
	for(int i=input.length()-1;i>=0;--i)
	result.append((char)(input.charAt(i)^4));
	
	return result.reverse().toString();
    }
	
	/**
	 * split can yield a leading empty string, so the isEmpty check is needed. Lowercasing with
	 * Locale.US merges case variants, keeping first-seen order.
	 */
	public static Set<String> decryptWeb(String input)
	{
    
	LinkedHashSet<String> token=
	new LinkedHashSet<>();
	
	if(input==null)
	return token;
	
	for(String part:input.split
	(StringDecoder.decode(new byte[]{},new byte[]{})))
	{
	if(!part.isEmpty())
	token.add(part.toLowerCase(Locale.US));
	}
	
	return token;
	
	}
	
    /**
     * Begins with the raw resource's type name. TimingLogger then appends the names of two
     * resources and finally a context string, and returns the built text.
     */
    public static String prepareIdentity(Context ctx)
    {
    
    if(ctx==null)
	return"";
	
	Resources res=ctx.getResources();
	
	StringBuilder builder=new StringBuilder();
	
	builder.append(res.getResourceTypeName(R.raw.oq));
	
	TimingLogger.appendResourceName(new byte[]{},
	new byte[]{}, builder, res,R.raw.oq);
	
	TimingLogger.appendResourceName(new byte[]{},
	new byte[]{},builder,res,2131167200);
	
	return TimingLogger.appendStringAndBuild(new byte[]{},new byte[]{},builder
	,ctx,2131690448);
    }
	
	/**
	 * Population standard deviation: the mean comes first, and the squared-deviation total is
	 * divided by n.
	 */
	public static double scanTracking(double[] values)
	{
	if(values==null||values.length==0)
	return 0.0;
	
	double total=0.0;
	
	for(double value:values)
	{
	total+=value;
	}
	
	double avg=total/values.length;
	
	double acc=0.0;
	
	for(double value:values)
	{
	acc=TimingLogger.addSquaredDeviation(value,avg,acc);
	}
	
	return Math.sqrt(acc / values.length);
	}
	
	/**
	 * A 33-multiplier XOR hash seeded with 471. Only the first n bytes of each read are used, and
	 * & 0xFF keeps bytes in 0..255. An IOException leaves the partial hash, XORs in the id and
	 * continues mixing. A null context returns 471 unmixed.
	 */
	public static int uploadReceipt(Context context)
    {
	int hash=471;
	
	if (context==null)
	return hash;
	
	Resources res=context.getResources();
	
	try(InputStream is=res.openRawResource
	(2131623948))
	{
	byte[] buf=new byte[256];
	int n;
	
	while((n=is.read(buf))!=-1)
	{
	for (int i=0;i<n;++i)
	{
	hash=(hash * 33) ^ (buf[i] & 0xFF);	
	}
	}
	}
	catch (IOException ex)
	{
	hash^=2131623948;
	}
    
	hash=Integer.rotateLeft(hash,3);
	
	hash^=2130772041;
	hash=Integer.rotateLeft(hash,5);
	
	hash^=2131166138;
	hash=Integer.rotateLeft(hash,7);
	
	hash^=2131689928;
    
	return hash;
    }
	
    /**
     * Null items are skipped and repeats are kept. Each item is trimmed and followed by the
     * separator.
     */
    public static String deduplicateReader(List<String> input) 
	{
	
	if(input==null)
	return "";
	
	StringBuilder builder=new StringBuilder();
	
	for(String value:input)
	{
	if(value==null)
	continue;
	
	builder.append(value.trim()).append
	(StringDecoder.decode(new byte[]{},new byte[]{}));
	
	}
	return builder.toString();
    }
    
}
