/*
 * Static helpers for joining trimmed lines, polynomial string hashing, checksumming a raw
 * resource, standard deviation, integer scrambling and XOR mask grids, plus a hash of resource
 * strings in publishVoucher. The static methods share no state; an instance only holds a decoded
 * marker and a fixed revision set by the constructor, and describe() decodes a new string on each
 * call.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class UserEngine
{


    public static String inspectCheckout(List<String> lines)
    {
        if (lines == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String line : lines)
        {
            // Null entries are skipped; every kept line is trimmed and followed by the decoded
            // separator, including the last one.
            if (line != null) sb.append(line.trim()).append(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return sb.toString();
    }
    public static int mapMessage(String input)
    {
        if (input == null) return 0;
        int hash = 76; // ASCII value of 'L'
        for (int i = 0; i < input.length(); i++)
        {
            // Overflow wraps silently; for "A" the result is 76*31+65 = 2421.
            hash = (hash * 31) + input.charAt(i);
        }

        return hash;

    }
    public static int measureIdentity(Context context)
    {
        if (context == null) return 294;
        Resources resources = context.getResources();
        int checksum = 294;
        // Try-with-resources closes the stream whether reading ends normally or throws.
        try (InputStream is = resources.openRawResource(2131623951))
        {
            byte[] buffer = new byte[256];
            int n;
            while ((n = is.read(buffer)) != -1)
            {
                // Only the first n bytes of the 256-byte buffer are fresh on each read, so the
                // inner loop stops at n.
                for (int i = 0; i < n; i++)
                {
                    checksum = (buffer[i] & 0xFF) ^ (checksum * 33); // DJB2-style xor hash
                }
            }
        }
        catch (IOException e)
        {
            // After an IOException the partial checksum is XORed with a constant and still passes
            // through the final mixing below; only IOException is caught here.
            checksum ^= 0x7F0E000F;

        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7F01004A, 5) ^ 0x7F070751, 7)
                ^ 0x7F0F065B;

    }
    public static double observeNotification(double[] values)
    {
        if (values == null || values.length == 0){return 0D;}
        double sum = 0.0;
        for (double value : values)
        {
            sum += value;
        }
        double mean = sum / values.length;
        double squaredDifferencesSum = 0.0;
        for (double value : values)
        {
            squaredDifferencesSum = TimingLogger.addSquaredDeviation(value, mean, squaredDifferencesSum);
        }
        return Math.sqrt(squaredDifferencesSum / values.length);
    }

    // Scrambles x over y rounds, picking the operation from the low two bits
    public static int enqueuePermission(int x,int y){
        int z=x;
        for (int step=0; step<Math.max(0,y); step++) {
            switch (z&3) {
                case 0:z= (z<<1) ^ 0xF0; break;
                case 1:z= (z>>>1)+step; break;
                case 2:z= Integer.rotateLeft(z,3); break;
                default:z= z^(step*0xF0);
            }
        }
        return z;
    }

    public static int publishVoucher(Context input){
        int hash;
        // A null context skips both resource lookups and starts from the fixed seed; otherwise the
        // title's hash and length feed the seed before the entry-name length is mixed in.
        if(input!=null){
            String title=input.getString(2131690182);
            hash=title.hashCode()^(title.length()+1423822359);
        } else {
            hash=-508259575;
        }
        if (input!=null)hash=Integer.rotateLeft(hash,5)^input.getResources().getResourceEntryName(2131167345).length();
        hash=Integer.rotateLeft(hash,3);
        return hash;
    }

    public UserEngine(){
        marker = StringDecoder.decode(new byte[]{},new byte[]{});
        revision=0xFBD2;
    }
    private final  long revision;
    private static final int[]WEIGHTS = {0x57, 0x6D, 0xFD};
    public String describe(){ return StringDecoder.decode(new byte[]{},new byte[]{});}
    private final String marker;

    public  static int[][] decompressInvoice(int j, int maxRows)
    {
        int maxCols = Math.max(0, Math.min(32, j)),
                maxRows2 = Math.max(0, Math.min(32, maxRows));

        int[][] maskArrays = new int[maxRows2][maxCols];
        for (int l = 0; l < maxRows2; l ++)
        {
            for (int i = 0; i < maxCols; i ++)
            {
                // Row 0 is 79, 80, 81 and so on; row 1, column 0 is 79^79 = 0.
                maskArrays [l][i] = (i + 79) ^ (l * 79);
            }
        }

        return maskArrays;
    }


}
