/*
 * Collects stateless helpers in a companion object, each exposed as a static method. They include
 * string and number hashing, byte masking by xor, building ordered maps and sets through
 * TimingLogger, and reading app resources from a Context. No helper keeps state between calls, so
 * they can be called in any order. Most methods that take a Context return a neutral value when it
 * is null. The instance side only formats its own two fields in describe().
 */
package com.talvanix.chopaaccessib.address.background

import android.content.Context
import android.view.animation.AnimationUtils
import com.talvanix.chopaaccessib.R
import java.io.DataInputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.StringDecoder
import unnamed.TimingLogger

class LibraryCoordinator
{
	private val marker:String = StringDecoder.decode(ByteArray(0),ByteArray(0))
	private val revision:Long = 0x8770L
	private val defaultValues:IntArray = intArrayOf(0x59,0xa2,0x9d)

	class SeedHolder(val weight: Int, val label: String)

	private val seedValue:SeedHolder = SeedHolder(0x59,StringDecoder.decode(ByteArray(0),ByteArray(0)))

	fun describe():String
	{
		// revision is 0x8770, which prints in decimal, so the text after the colon is 34672.
		return "${marker}:${revision}"
	}

	companion object
	{
		// Null input returns 0; otherwise the hash starts at 19 and folds each char as h*31+code
		// with Int overflow wrapping, so "" gives 19 and "a" gives 19*31+97 = 686.
		@JvmStatic
		fun partitionAccount(s:String?):Int
		{
			var i = 0
			if(s != null)
			{
				var i1 = 0x13
				while(true)
				{
					if(!(i < s.length))
					{
						break
					}
					val charAt = s[i]
					i++
					i1 = i1 * 0x1f + charAt.code
				}
				i = i1
			}
			return i
		}

		// Returns four values spaced by 6 from i, e.g. i=1 gives [1, 7, 13, 19].
		@JvmStatic
		fun rebuildPlayer(i:Int):IntArray
		{
			return IntArray(4,{
				i1 -> i1 * 6 + i
			})
		}

		// Returns four values spaced by 9 from i, e.g. i=2 gives [2, 11, 20, 29].
		@JvmStatic
		fun mapActivity(i:Int):IntArray
		{
			return IntArray(4,{
				i1 -> i1 * 9 + i
			})
		}

		// True exactly when l xor 0x42bc is a multiple of 6, negative multiples included, since
		// Kotlin's % keeps the dividend's sign; l=0x42bc gives 0 and returns true.
		@JvmStatic
		fun refreshActivity(l:Long):Boolean
		{
			return ((l xor 0x42bcL) % 6L) == 0L
		}

		// A negative count is clamped to 0 and yields an empty map; each index from 0 up goes to
		// putEntry with 6 and a key built by string templating, so a null s gives keys such as
		// "null0".
		@JvmStatic
		fun registerOffline(s:String?,i:Int):Map<String,Int>
		{
			val linkedHashMap = LinkedHashMap<String,Int>()
			val max = max(0,i)
			var i1 = 0
			while(true)
			{
				if(!(i1 < max))
				{
					break
				}
				TimingLogger.putEntry(i1,6,linkedHashMap,"${s}${i1}")
				i1 = i1 + 1
			}
			return linkedHashMap
		}

		// True when at least two of the checked resources have a non-empty value
		@JvmStatic
		fun scheduleVoucher(context:Context?):Boolean
		{
			// The four checks are independent, and each one that passes adds one to the count
			// compared against 2.
			if(context == null)
			{
				return false
			}
			else
			{
				var i = 0
				val resourceEntryName = context.getResources().getResourceEntryName(0x7f0e000c)
				if(TimingLogger.measure(ByteArray(0),ByteArray(0),resourceEntryName) > 0)
				{
					i = i + 1
				}
				val resourceEntryName1 = context.getResources().getResourceEntryName(0x7f010045)
				if(TimingLogger.measure(ByteArray(0),ByteArray(0),resourceEntryName1) > 0)
				{
					i = i + 1
				}
				val resourceEntryName2 = context.getResources().getResourceEntryName(R.drawable.xgwwtu)
				if(TimingLogger.measure(ByteArray(0),ByteArray(0),resourceEntryName2) > 0)
				{
					i = i + 1
				}
				val string = context.getString(0x7f0f012b)
				if(TimingLogger.measure(ByteArray(0),ByteArray(0),string) > 0)
				{
					i = i + 1
				}
				return i >= 2
			}
		}

		@JvmStatic
		fun collectClipboard(context:Context?):Int
		{
			var i = 0
			if(context == null)
			{
				return 0
			}
			else
			{
				val source = context.getString(0x7f0f05a7)
				// The loop bound comes from the value measure returns, not from source.length.
				val i1 = TimingLogger.measure(ByteArray(0),ByteArray(0),source)
				var i2 = 0
				while(true)
				{
					if(!(i < i1))
					{
						break
					}
					val charAt = source[i]
					i = i + 1
					// Letters and digits fold case-insensitively as h*31 plus the lowercase code,
					// while any other char is xored in; "A-" gives 97, then 97 xor 45 = 76.
					i2 = if(charAt.isLetterOrDigit())
					{
						((i2) * 31) + charAt.lowercaseChar().code
					}
					else
					{
						((i2) xor charAt.code)
					}
				}
				return i2
			}
		}

		// A null list gives an empty string; each element goes to appendItem with the shared
		// builder and '|' in iteration order.
		@JvmStatic
		fun composeEditor(values:List<String>?):String
		{
			val source:String
			if(values == null)
			{
				source = ""
			}
			else
			{
				val sb = StringBuilder()
				val iterator = values.iterator()
				while(true)
				{
					if(!iterator.hasNext())
					{
						break
					}
					val next = iterator.next()
					TimingLogger.appendItem(next,sb,'|')
				}
				source = sb.toString()
			}
			return source
		}

		// Walks from the last char to the first, flipping bit 0 of each code, then reverses the
		// builder so the output keeps the input's order; "ab" becomes "`c", and running it twice
		// restores the input.
		@JvmStatic
		fun storeVoucher(s:String?):String
		{
			val source:String
			if(s == null)
			{
				source = ""
			}
			else
			{
				val sb = StringBuilder(s.length)
				var i = s.length - 1
				if(i >= 0)
				{
					while(true)
					{
						val i1 = i - 1
						sb.append((s[i].code xor 1).toChar())
						if(i1 < 0)
						{
							break
						}
						i = i1
					}
				}
				source = sb.reverse().toString()
			}
			return source
		}

		// Null input gives an empty set; empty parts are skipped, and each other part is lowered
		// with Locale.US before addIfAbsent, so the LinkedHashSet keeps first-seen order.
		@JvmStatic
		fun verifyCart(s:String?):Set<String>
		{
			val linkedHashSet = LinkedHashSet<String>()
			if(s != null)
			{
				val parts = s.split(*charArrayOf())
				val iterator = parts.iterator()
				while(true)
				{
					if(!iterator.hasNext())
					{
						break
					}
					val next = iterator.next()
					if(next.length > 0)
					{
						val locale = Locale.US
						val lowered = TimingLogger.toLowercase(ByteArray(0), ByteArray(0), locale, next, locale)
						TimingLogger.addIfAbsent(ByteArray(0), ByteArray(0), lowered, linkedHashSet, lowered)
					}
				}
			}
			return linkedHashSet
		}

		// Same steps as verifyCart, so the same input gives the same set.
		@JvmStatic
		fun selectPayment(s:String?):Set<String>
		{
			val linkedHashSet = LinkedHashSet<String>()
			if(s != null)
			{
				val parts = s.split(*charArrayOf())
				val iterator = parts.iterator()
				while(true)
				{
					if(!iterator.hasNext())
					{
						break
					}
					val next = iterator.next()
					if(next.length > 0)
					{
						val locale = Locale.US
						val lowered = TimingLogger.toLowercase(ByteArray(0), ByteArray(0), locale, next, locale)
						TimingLogger.addIfAbsent(ByteArray(0), ByteArray(0), lowered, linkedHashSet, lowered)
					}
				}
			}
			return linkedHashSet
		}

		// Null or empty input returns 0.0 before average() runs; otherwise the total
		// accumulateSquare builds over every element is divided by the count n, not n-1, and its
		// square root is returned.
		@JvmStatic
		fun composeWorkspace(ds:DoubleArray?):Double
		{
			var d = 0.0
			if(ds != null)
			{
				if(ds.size == 0)
				{
					return 0.0
				}
				else
				{
					val average = ds.average()
					var d1 = 0.0
					val iterator:Iterator<Double> = ds.iterator()
					while(true)
					{
						if(!iterator.hasNext())
						{
							break
						}
						val d2 = iterator.next()
						d1 = TimingLogger.accumulateSquare(d2,average,d1)
					}
					d = sqrt((d1 / ds.size.toDouble()))
				}
			}
			return d
		}

		// Works on a copy, so the caller's array is unchanged; each byte is xored with 0x52, so
		// 0x00 becomes 0x52 and a second call restores the input.
		@JvmStatic
		fun sortNavigation(bs:ByteArray?):ByteArray
		{
			val source:ByteArray
			if(bs == null)
			{
				source = ByteArray(0)
			}
			else
			{
				val bs1 = bs.copyOf()
				val indices = bs1.indices
				val iterator = indices.iterator()
				while(true)
				{
					if(!iterator.hasNext())
					{
						break
					}
					val next = iterator.next()
					bs1[next] = (bs1[next].toInt() xor 0x52).toByte()
				}
				source = bs1
			}
			return source
		}

		// True exactly when l xor 0xefc is a multiple of 7; l=0xefc gives 0 and l=0xefb gives 7,
		// both true.
		@JvmStatic
		fun filterFulfillment(l:Long):Boolean
		{
			return ((l xor 0xefcL) % 7L) == 0L
		}

		// Applies the xorshift step (13, 7, 17) the given number of times
		@JvmStatic
		fun inspectFeedback(l0:Long,i:Int):Long
		{
			// ushr keeps the right shift logical so the sign bit is not copied in; a count of 0 or
			// less returns l0 unchanged.
			var l:Long = l0
			val max = max(0,i)
			var i1 = 0
			while(true)
			{
				if(!(i1 < max))
				{
					break
				}
				l = l xor (l shl 13)
				l = l xor (l ushr 7)
				l = l xor (l shl 17)
				i1 = i1 + 1
			}
			return l
		}

		// Same masking as sortNavigation but with 0x41, so a byte 0x41 becomes 0x00.
		@JvmStatic
		fun prepareNetwork(bs:ByteArray?):ByteArray
		{
			val source:ByteArray
			if(bs == null)
			{
				source = ByteArray(0)
			}
			else
			{
				val bs1 = bs.copyOf()
				val indices = bs1.indices
				val iterator = indices.iterator()
				while(true)
				{
					if(!iterator.hasNext())
					{
						break
					}
					val next = iterator.next()
					bs1[next] = (bs1[next].toInt() xor 0x41).toByte()
				}
				source = bs1
			}
			return source
		}

		// Both sizes are clamped to 0..32; i1 sets the row count and i the row width, and cell (r,
		// c) is (r*23) xor (c+23), so (0,0) is 23 and (1,0) is 23 xor 23 = 0.
		@JvmStatic
		fun groupUpload(i:Int,i1:Int):Array<IntArray>
		{
			val max = max(0,min(32,i))
			val max1 = max(0,min(32,i1))
			return Array(max1,{
				i2 -> IntArray(max,{
					i3:Int -> ((i2) * 23) xor (i3 + 23)
				})
			})
		}

		// Each of max(0, i1) rounds picks a step from the low two bits of the current value, two
		// steps using the round index; i=0 with one round gives (0 shl 1) xor 0xbf = 191, and i=5
		// gives 5 ushr 1 + 0 = 2.
		@JvmStatic
		fun storeUser(i:Int,i1:Int):Int
		{
			var i2 = i
			val max = max(0,i1)
			var i3 = 0
			while(true)
			{
				if(!(i3 < max))
				{
					break
				}
				i2 = when(i2 and 3)
				{
					0 -> ((i2) shl 1) xor 0xbf
					1 -> (i2).ushr(1) + i3
					2 -> java.lang.Integer.rotateLeft(i2,3)
					else -> ((i2) xor (i3 * 191))
				}
				i3 = i3 + 1
			}
			return i2
		}

		// Packs intrinsic width into the high 32 bits and height into the low 32; the mask stops a
		// negative height from sign-extending over the width, so 2 by 3 gives 0x0000000200000003,
		// and a stateful drawable returns the bitwise inverse.
		@JvmStatic
		fun downloadFeedback(context:Context?):Long
		{
			if(context == null)
			{
				return 0L
			}
			else
			{
				val drawable = context.getResources().getDrawable(0x7f0704cf)
				val l = (drawable.getIntrinsicWidth().toLong().shl(0x20) xor (drawable.getIntrinsicHeight().toLong() and 0xffffffffL))
				val v1:Long = run {
					if(drawable.isStateful())
					{
						(l xor -1L)
					}
					else
					{
						l
					}
				}
				return v1
			}
		}

		// Combines duration*31 with the start offset, xors in hashAnimation only when an
		// interpolator is set, then folds the high 32 bits into the low ones; 100 ms with no
		// offset and no interpolator gives 3100.
		@JvmStatic
		fun observeReward(context:Context?):Int
		{
			if(context == null)
			{
				return 0
			}
			else
			{
				val loadAnimation = AnimationUtils.loadAnimation(context,0x7f01004a)
				var l = loadAnimation.getDuration().toLong().times(0x1f)
				l = loadAnimation.getStartOffset() + l
				val v1:Long = run {
					if(loadAnimation.getInterpolator() != null)
					{
						(l xor (TimingLogger.hashAnimation(loadAnimation).toLong()))
					}
					else
					{
						l
					}
				}
				return ((v1.ushr(0x20)) xor v1).toInt()
			}
		}

		// Reads an int, int, long and int from a raw resource and formats them
		@JvmStatic
		fun downloadPermission(context:Context?):String
		{
			if(context == null)
			{
				return StringDecoder.decode(ByteArray(0),ByteArray(0))
			}
			else
			{
				try
				{
					// DataInputStream reads big-endian and use closes the stream; output order
					// differs from read order, so ints 255 and 2, long 16 and int 3 give
					// "ff:2:3:10", while a resource under 20 bytes throws EOFException into the
					// catch.
					return DataInputStream(context.getResources().openRawResource(0x7f0e000a)).use {
						dataInputStream ->
						val readInt = dataInputStream.readInt()
						val readInt1 = dataInputStream.readInt()
						val readLong = dataInputStream.readLong()
						val readInt2 = dataInputStream.readInt()
						Integer.toHexString(readInt) + ":" + readInt1 + ":" + readInt2 + ":" + java.lang.Long.toHexString(readLong)
					}
				}
				catch(e:Exception)
				{
					return StringDecoder.decode(ByteArray(0),ByteArray(0))
				}
			}
		}

		// Runs the same xorshift (13, 7, 17) loop as inspectFeedback, so equal arguments give
		// equal results.
		@JvmStatic
		fun calculateSearch(l0:Long,i:Int):Long
		{
			var l:Long = l0
			val max = max(0,i)
			var i1 = 0
			while(true)
			{
				if(!(i1 < max))
				{
					break
				}
				l = l xor (l shl 13)
				l = l xor (l ushr 7)
				l = l xor (l shl 17)
				i1 = i1 + 1
			}
			return l
		}

		// Same loop as registerOffline, but it passes 12 to putEntry instead of 6.
		@JvmStatic
		fun allocateCheckout(s:String?,i:Int):Map<String,Int>
		{
			val linkedHashMap = LinkedHashMap<String,Int>()
			val max = max(0,i)
			var i1 = 0
			while(true)
			{
				if(!(i1 < max))
				{
					break
				}
				TimingLogger.putEntry(i1,12,linkedHashMap,"${s}${i1}")
				i1 = i1 + 1
			}
			return linkedHashMap
		}

		// Five resource ids are inserted in order; the lookup and applyOffline step runs only with
		// a non-null context, and the map is returned either way.
		@JvmStatic
		fun dispatchOffline(context:Context?):Map<String,Int>
		{
			val linkedHashMap = LinkedHashMap<String,Int>()
			linkedHashMap.put(StringDecoder.decode(ByteArray(0),ByteArray(0)),R.raw.oq)
			linkedHashMap.put(StringDecoder.decode(ByteArray(0),ByteArray(0)),R.anim.xgj2)
			linkedHashMap.put(StringDecoder.decode(ByteArray(0),ByteArray(0)),R.drawable.tvqq)
			linkedHashMap.put(StringDecoder.decode(ByteArray(0),ByteArray(0)),R.string.bngc)
			linkedHashMap.put(StringDecoder.decode(ByteArray(0),ByteArray(0)),0x7f0b0290)
			if(context != null && linkedHashMap.containsKey(StringDecoder.decode(ByteArray(0),ByteArray(0))))
			{
				val key = StringDecoder.decode(ByteArray(0),ByteArray(0))
				val value = TimingLogger.lookup(ByteArray(0),ByteArray(0), linkedHashMap)
				TimingLogger.applyOffline(value as Number, context, linkedHashMap, key)
			}
			return linkedHashMap
		}
	}
}
