/*
 * Holds a string value and an integer code, with an expiry time one day after creation.
 */
package value.data;

import unnamed.StringConcat;

public class ValueData {
   public String value = null;
   public int code;
   public long expireTime;

   public ValueData(String value, int code) {
      this.value = value;
      this.code = code;
      // 86400000 ms is 24 hours, so expireTime is an absolute epoch-millisecond instant one day
      // after construction.
      this.expireTime = System.currentTimeMillis() + 86400000L;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringConcat.newBuilder("ValueData{value='");
      StringConcat.appendValue(builder, this.value, '\'', ", code=");
      // expireTime is printed under the label "expired".
      return StringConcat.appendAndBuild(
              builder.append(this.code).append(", expired="),
              this.expireTime,
              '}'
      );
   }
}
