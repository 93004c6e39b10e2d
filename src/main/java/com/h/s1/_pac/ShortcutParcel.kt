/*
 * Carries a shortcut's type, label, url, extra text and flags across a Parcel. The private
 * constructor reads the fields in exactly the order writeToParcel writes them, so both must change
 * together, and instances come only from CREATOR.
 */
package com.h.s1._pac

import android.os.Parcel
import android.os.Parcelable
import unnamed.ShortcutType
import unnamed.StringDecoder
import unnamed.TimingLogger

class ShortcutParcel private constructor(parcel:Parcel):Parcelable{
 /**
  * A null name throws at !!, and a name that is not a ShortcutType constant makes valueOf throw
  * IllegalArgumentException.
  */
 val type:ShortcutType = ShortcutType.valueOf(parcel.readString()!!)
 /**
  * Null strings read back as empty.
  */
 val label:String = parcel.readString()?: ""
 val url:String = parcel.readString()?: ""
 val extra:String = parcel.readString()?: ""
 val flags:Int = parcel.readInt()
 override fun toString(): String {
  val builder = StringBuilder()
   .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(type)
   .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(label)
   .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(extra)
  return TimingLogger.build(byteArrayOf(), byteArrayOf(), builder)

 }
  override fun writeToParcel(dest: Parcel, flags: Int) {
              dest.writeString(type.name)
              dest.writeString(label)
              dest.writeString(url)
              dest.writeString(extra)
              // Writes the stored flags field, not the flags parameter that writeToParcel
              // receives.
              dest.writeInt(this.flags)
  }
  override fun describeContents(): Int { return 0 }
  companion object{
              @JvmField
              val CREATOR = ParcelCreator()
  }
  class ParcelCreator : Parcelable.Creator<ShortcutParcel> {
              override fun createFromParcel(parcel: Parcel): ShortcutParcel = ShortcutParcel(parcel)

              override fun newArray(size: Int): Array<ShortcutParcel?> = arrayOfNulls(size)
  }
}
