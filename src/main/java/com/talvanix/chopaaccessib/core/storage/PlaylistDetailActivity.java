/*
 * Holds static helpers and the entry points of an Android Activity. The helpers turn resources,
 * strings, byte arrays, numbers and lists into bundles, hashes, tokens, grids or transformed
 * copies, and often pass partial results through TimingLogger and StringDecoder. None of the
 * helpers keep state between calls, so they can run in any order. When the Activity is created it
 * sets its layout, sets its window's description and tag, and calls decodeCheckout. When a new
 * intent arrives, the Activity hands it to PushAutoTrackHelper.
 */
package com.talvanix.chopaaccessib.core.storage;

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

public class PlaylistDetailActivity extends Activity {

    private static final int[] DEFAULT_VALUES = { 0x24, 0x38, 0xe7 };

    /**
     * Fills a Bundle with four fixed ints and a seed. Without a context the seed stays -737227910.
     * With a context it comes from TimingLogger.hashBundle over the partly filled bundle and a
     * resource string, XORed with 0xd40ecb7a.
     */
    public static Bundle balanceUser( Context context ) {
        Bundle bundle = new Bundle( );
        bundle.putInt( StringDecoder.decodeString( new byte[] { }, new byte[] { } ), 2131623954 );
        bundle.putInt( StringDecoder.decodeString( new byte[] { }, new byte[] { } ), R.anim.xgj2 );
        bundle.putInt( StringDecoder.decodeString( new byte[] { }, new byte[] { } ), 2131167606 );
        bundle.putInt( StringDecoder.decodeString( new byte[] { }, new byte[] { } ), 2131690463 );
        int seed = -737227910;
        if ( context != null ) {
            String value = context.getString( 2131690463 );
            // The seed is computed after the four puts, so the helper sees those entries but not
            // the seed itself.
            seed = TimingLogger.hashBundle( new byte[] { }, new byte[] { }, bundle, value ) ^ 0xd40ecb7a;
        }
        bundle.putInt( StringDecoder.decodeString( new byte[] { }, new byte[] { } ), seed );
        return bundle;
    }


    /**
     * A null context skips both resource steps and returns only the starting constant rotated left
     * by 3. The string hash is mixed in before the entry-name length, so swapping the two blocks
     * changes the result.
     */
    public static int calculateAttachment( Context context ) {
        int result = -508284431;
        if ( context != null ) {
            String value = context.getString( 2131691043 );
            result = value.length( ) + 1423051823;
            result ^= value.hashCode( );
        }
        if ( context != null ) {
            final Resources resources = context.getResources( );
            final String entry = resources.getResourceEntryName( 2131166138 );
            result = Integer.rotateLeft( result, 5 ) ^ entry.length( );
        }
        result = Integer.rotateLeft( result, 3 );
        return result;
    }


    /**
     * Polynomial hash that starts at 57 and multiplies by 31, wrapping on int overflow. An empty
     * string gives 57, and "a" gives 57*31+97 = 1864.
     */
    public static int calculateWeb( String input ) {
        if ( input == null ) {
            return 0;
        }
        int hash = 57;
        for ( int index = 0; index < input.length( ); index++ ) {
            hash = hash * 31 + input.charAt( index );
        }
        return hash;
    }


    /**
     * Works on a copy, so the caller's array is never changed. XORing the result with 0x68 again
     * restores the input, and a byte of 0x68 becomes 0x00.
     */
    public static byte[] combineCart( byte[] input ) {
        if ( input == null ) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf( input, input.length );
        for ( int index = 0; index < copy.length; index++ ) {
            copy[ index ] ^= 0x68;
        }
        return copy;
    }


    public static boolean createSearch( long input ) {
        final long mixed = ( input ^ 0xec5bL );
        // Java's % keeps the sign of the dividend, so a negative mixed value gives a remainder
        // from -8 to 0, and only 0 passes. Input 0xec5b gives mixed 0, so the method returns true.
        return mixed % 9 == 0;
    }


    public static String decodeCheckout( Context context ) {
        if ( context == null ) {
            return "";
        }
        Resources resources = context.getResources( );
        String packageName = resources.getResourcePackageName( 2131428485 );
        String type = resources.getResourceTypeName( 2131428485 );
        String entry = resources.getResourceEntryName( 2131428485 );
        StringBuilder builder = TimingLogger.newBuilder( packageName );
        TimingLogger.appendType( new byte[] { }, new byte[] { }, builder, type );
        return TimingLogger.appendEntry( new byte[] { }, new byte[] { }, builder, entry );
    }


    public static String decodeHistory( String input ) {
        if ( input == null ) {
            return "";
        }
        StringBuilder builder = new StringBuilder( input.length( ) );
        // Characters are appended back to front and then reversed, so the result keeps the
        // original order with each char XORed with 0xd. For example 'a' (0x61) becomes 'l' (0x6c).
        for ( int index = input.length( ) - 1; index >= 0; index-- ) {
            builder.append( (char) ( input.charAt( index ) ^ 0xd ) );
        }
        return builder.reverse( ).toString( );
    }


    /**
     * Each round picks one of four steps from the low two bits of the current value, so the branch
     * taken can change every round. With value 4 and one round, 4&3 is 0, so the result is 8^0x8b
     * = 0x83. Zero or negative rounds return the value unchanged.
     */
    public static int decompressContact( int value, int rounds ) {
        int result = value;
        for ( int index = 0; index < Math.max( 0, rounds ); index++ ) {
            switch ( result & 3 ) {
                case 0:
                    result = ( result << 1 ) ^ 0x8b;
                    break;
                case 1:
                    result = ( result >>> 1 ) + index;
                    break;
                case 2:
                    result = Integer.rotateLeft( result, 3 );
                    break;
                default:
                    result ^= ( index * 139 );
                    break;
            }
        }
        return result;
    }


    /**
     * Two passes: the first finds the mean, the second lets TimingLogger.accumulateSquare build a
     * running total from each value and the mean. The total is divided by the count, not count
     * minus one, before the square root. Null or empty input returns 0.
     */
    public static double deliverToken( double[] values ) {
        if ( values == null || values.length == 0 ) {
            return 0d;
        }
        double sum = 0d;
        for ( double value : values ) {
            sum += value;
        }
        double mean = sum / values.length;
        double varianceSum = 0d;
        for ( double value : values ) {
            varianceSum = TimingLogger.accumulateSquare( value, mean, varianceSum );
        }
        return Math.sqrt( varianceSum / values.length );
    }


    /**
     * The context is ignored, and copying the empty sorted array to length 5 pads it with zeros,
     * so the result is always {0,0,0,0,0}.
     */
    public static int[] enqueueCache( Context context ) {
        int[] array = { };
        Arrays.sort( array );
        return Arrays.copyOf( array, 5 );
    }


    /**
     * One round is three shift-XOR steps (13 left, 7 right, 17 left) on a 64-bit state. A seed of
     * 0 stays 0, and rounds of 0 or less return the seed.
     */
    public static long estimateSubscription( long seed, int rounds ) {
        long state = seed;
        for ( int index = 0; index < Math.max( 0, rounds ); index++ ) {
            state ^= ( state << 13 );
            state ^= ( state >>> 7 );
            state ^= ( state << 17 );
        }
        return state;
    }


    public static boolean formatChannel( long input ) {
        // Same test as createSearch but with 0x743a as the mask, so input 0x743a returns true.
        final long mixed = ( input ^ 0x743aL );
        return mixed % 9 == 0;
    }


    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty grid and large ones are cut
     * to 32. Cell (y,x) holds (y*23)^(x+23): (0,0) is 23 and (1,0) is 0.
     */
    public static int[][] loadDevice( int rows, int columns ) {
        int width = Math.max( 0, Math.min( 0x20, columns ) );
        int height = Math.max( 0, Math.min( 0x20, rows ) );
        int[][] grid = new int[ height ][ width ];
        for ( int y = 0; y < height; y++ ) {
            for ( int x = 0; x < width; x++ ) {
                grid[ y ][ x ] = ( ( y * 0x17 ) ^ ( x + 0x17 ) );
            }
        }
        return grid;
    }


    public static byte[] loadEvent( byte[] input ) {
        if ( input == null ) {
            return new byte[0];
        }
        // Like combineCart, but the mask is 0x16. The result is a new array, and null input gives
        // an empty one.
        byte[] copy = Arrays.copyOf( input, input.length );
        for ( int index = 0; index < copy.length; index++ ) {
            copy[ index ] = (byte) ( copy[ index ] ^ (byte) 0x16 );
        }
        return copy;
    }


    /**
     * String.split takes the decoded delimiter as a regex. Empty pieces are dropped, each token is
     * lower-cased under Locale.US, and the LinkedHashSet drops repeats while keeping first-seen
     * order.
     */
    public static Set<String> parseEditor( String value ) {
        Set<String> tokens = new LinkedHashSet<String>( );
        if ( value == null ) {
            return tokens;
        }
        String[] parts = value.split( StringDecoder.decodeString( new byte[] { }, new byte[] { } ) );
        for ( String part : parts ) {
            if ( !part.isEmpty( ) ) {
                tokens.add( part.toLowerCase( java.util.Locale.US ) );
            }
        }
        return tokens;
    }


    public static String partitionCalendar( String input ) {
        if ( input == null ) {
            return "";
        }
        StringBuilder builder = new StringBuilder( input.length( ) );
        for ( int index = input.length( ) - 1; index >= 0; index-- ) {
            // Same reverse-then-reverse scheme as decodeHistory, so order is kept and each char is
            // XORed with 0xb.
            builder.append( (char) ( input.charAt( index ) ^ 0xb ) );
        }
        return builder.reverse( ).toString( );
    }


    /**
     * Returns offset, offset+8, offset+16 and offset+24, so offset 1 gives {1,9,17,25}. Large
     * offsets wrap on int overflow.
     */
    public static int[] replicateAsset( int offset ) {
        int[] result = new int[ 4 ];
        for ( int index = 0; index < 4; index++ ) {
            result[ index ] = ( ( index * 0x8 ) + offset );
        }
        return result;
    }


    public static String validateArchive( List<String> entries ) {
        if ( entries == null ) {
            return "";
        }
        StringBuilder builder = new StringBuilder( );
        for ( String entry : entries ) {
            // Null entries are skipped, and each kept entry is trimmed and followed by the
            // separator, including the last one. A null or empty list gives "".
            if ( entry != null ) {
                builder.append( entry.trim( ) ).append( StringDecoder.decodeString( new byte[] { }, new byte[] { } ) );
            }
        }
        return builder.toString( );
    }


    /**
     * Same tokenizing as parseEditor: regex split, empty pieces dropped, US lower-casing,
     * first-seen order, no repeats.
     */
    public static Set<String> validateComment( String input ) {
        Set<String> tokens = new LinkedHashSet<String>( );
        if ( input == null ) {
            return tokens;
        }
        String[] parts = input.split( StringDecoder.decodeString( new byte[] { }, new byte[] { } ) );
        for ( String part : parts ) {
            if ( !part.isEmpty( ) ) {
                tokens.add( part.toLowerCase( java.util.Locale.US ) );
            }
        }
        return tokens;
    }


    /**
     * The loop body is empty and all work happens in the update clause. The loop ends only once
     * the helper's returned index reaches repeat, and a repeat of 0 or less returns an empty map.
     */
    public static Map<String, Integer> validateShipment( String input, int repeat ) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<String, Integer>( );
        // the helper records the built key and returns the next index
        for ( int index = 0; index < Math.max( 0, repeat );
                index = TimingLogger.mutateCounts( index, 0x12, counts,
                        TimingLogger.buildKey( input, new StringBuilder( ), index ), index, 1 ) ) {
        }
        return counts;
    }


    /**
     * The first resource's type name goes in first. The three helper calls then append onto the
     * same builder in this order, and the last helper's return value is the result.
     */
    public static String validateWorkspace( Context context ) {
        if ( context == null ) {
            return "";
        }
        Resources resources = context.getResources( );
        StringBuilder builder = new StringBuilder( );
        builder.append( resources.getResourceTypeName( 2131623950 ) );
        TimingLogger.appendResource( new byte[] { }, new byte[] { }, builder, resources, 2131623950 );
        TimingLogger.appendResource( new byte[] { }, new byte[] { }, builder, resources, R.drawable.xg0wgc );
        return TimingLogger.appendContextString(
                new byte[] { }, new byte[] { }, builder, context, 2131690987
        );
    }


    /**
     * Same three-step shift-XOR rounds as estimateSubscription, so equal arguments give equal
     * results.
     */
    public static long verifyNotification( long seed, int rounds ) {
        long state = seed;
        for ( int index = 0; index < Math.max( 0, rounds ); index++ ) {
            state ^= ( state << 13 );
            state ^= ( state >>> 7 );
            state ^= ( state << 17 );
        }
        return state;
    }


    /**
     * A null context returns the start value 0xb9 (185) without the final mixing steps.
     */
    public static int composeNotification( Context context ) {
        int result = 0xb9;
        if ( context != null ) {
            Resources resources = context.getResources( );
            // try-with-resources closes the raw stream even when reading fails.
            // Resources.NotFoundException is unchecked, so a missing resource escapes this catch.
            try ( InputStream stream = resources.openRawResource( 2131623951 ) ) {
                byte[] buffer = new byte[256];
                int read;
                while ( ( read = stream.read( buffer ) ) != -1 ) {
                    for ( int index = 0; index < read; index++ ) {
                        // Reads in 256-byte chunks and mixes each byte as unsigned (0..255) into
                        // result*33, so the chunk size does not affect the hash.
                        result = ( result * 33 ) ^ ( buffer[ index ] & 0xFF );
                    }
                }
            } catch ( IOException e ) {
                // On a read error the partial hash is kept and XORed with a constant, and the
                // final mixing below still runs.
                result ^= 0x7f0e000f;
            }

            result = Integer.rotateLeft( result, 3 );
            result ^= 0x7f01004d;
            result = Integer.rotateLeft( result, 5 );
            result ^= 0x7f0703ba;
            result = Integer.rotateLeft( result, 7 );
            result ^= 0x7f0f0175;
            return result;
        }

        return result;

    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The layout must be set before the decor view is touched, so the window content exists.
        setContentView( 2131428485 );
        getWindow( ).getDecorView( ).setContentDescription( StringDecoder.decodeString( new byte[] { }, new byte[] { } ) );
        getWindow( ).getDecorView( ).setTag( Integer.valueOf( 2131623945 ) );
        // View.setTag(Object) keeps a single tag, so this call replaces the one set just above.
        getWindow( ).getDecorView( ).setTag( Integer.valueOf( 2130772044 ) );
        decodeCheckout( this );
    }

    @Override
    public void onNewIntent( Intent input ) {
        // The super call runs first, and then the helper receives the same intent along with this
        // Activity.
        super.onNewIntent( input );
        PushAutoTrackHelper.onNewIntent( this, input );
    }
}
