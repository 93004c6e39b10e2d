/*
 * Adapts a Volley listener that expects a decoded config reply so it can accept a response
 * arriving as raw protobuf bytes. onResponse decodes the ByteString field by field into a
 * ConfigReply. Nested messages go to AdLoadHelper parsers, each confined to its own bytes by a
 * pushed length limit. The result goes to the delegate even when decoding fails partway: it is
 * null for null input and partial if decoding throws. When no delegate was given, nothing is
 * decoded or forwarded.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.util.ArrayList;

public final class ProtoResponseListener3
  implements Response.Listener
{
  /**
   * Receives the decoded reply; when it is null, onResponse only measures time and returns.
   */
  public final Response.Listener delegate;

  public ProtoResponseListener3(Response.Listener listener)
  {
    this.delegate = listener;
  }

  @Override
  public final void onResponse(Object response)
  {
    // The response must be a ByteString; any other type throws ClassCastException before the
    // delegate check.
    ByteString bytes = (ByteString)response;
    long __start = System.currentTimeMillis();
    if (this.delegate != null) {
      ConfigReply reply;
      long __start2 = System.currentTimeMillis();
      // Null bytes are forwarded as a null reply rather than as an empty ConfigReply.
      if (bytes == null) {
        reply = null;
        long __elapsed2 = System.currentTimeMillis() - __start2;
        if (__elapsed2 > 1793199080024L) TimingLogger.logElapsed(__elapsed2, "", System.out);
      } else {
        reply = new ConfigReply();

        // These defaults mean the delegate sees an empty region and non-null, empty lists when the
        // payload omits those fields or decoding stops early.
        reply.region = "";
        reply.adUnits = new ArrayList<>();
        reply.channels = new ArrayList<>();
        reply.tags = new ArrayList<>();
        reply.urls = new ArrayList<>();
        reply.labels = new ArrayList<>();
        reply.params = new ArrayList<>();
        reply.extras = new ArrayList<>();
        // Decodes the protobuf payload field by field; several fields accept more than one wire type.
        try
        {
          CodedInputStream input = bytes.newCodedInput();
          while (!input.isAtEnd()) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, so this break also ends the loop on a zero
            // tag inside the data.
            if (tag == 0) {
              break;
            }
            // The tag holds the field number in its upper bits and the wire type in its low three
            // bits; for example, tag 34 gives field 4 with wire type 2, which is length-delimited.
            switch (WireFormat.getTagFieldNumber(tag))
            {
              // Unknown field numbers are skipped according to their wire type, so the loop stays
              // aligned on the next tag.
              default:
                input.skipField(tag);
                break;
              // Field 1 accepts a fixed64 double (wire type 1), a varint (0) or a string (2) and
              // always stores text: varint 200 becomes "200", and double 2.0 becomes "2.0".
              case 1:
                if (WireFormat.getTagWireType(tag) == 1) {
                  reply.code = String.valueOf(input.readDouble());
                } else if (WireFormat.getTagWireType(tag) == 0) {
                  reply.code = String.valueOf(input.readInt64());
                } else if (WireFormat.getTagWireType(tag) == 2) {
                  reply.code = input.readString();
                } else {
                  input.skipField(tag);
                }
                break;
              case 3:
                // Read as a varint; any nonzero value yields true.
                reply.success = input.readBool();
                break;
              case 13:
                if (WireFormat.getTagWireType(tag) == 2) {
                  reply.labels.add(input.readString());
                } else {
                  input.skipField(tag);
                }
                break;
              case 6:
                if (WireFormat.getTagWireType(tag) == 2) {
                  // A string form is parsed as a decimal int. The string is consumed before
                  // parsing, so a bad value such as "12a" only logs a stack trace, leaves retCode
                  // unchanged and keeps the stream aligned.
                  try
                  {
                    reply.retCode = Integer.parseInt(input.readString());
                  }
                  catch (NumberFormatException e)
                  {
                    e.printStackTrace();
                  }
                }
                else if (WireFormat.getTagWireType(tag) == 0)
                {
                  // A varint form is read directly as a 32-bit int.
                  reply.retCode = input.readInt32();
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              // Fields 14, 21, 23 and 20 follow the same string-or-varint int rule as field 6,
              // each with its own target field.
              case 14:
                if (WireFormat.getTagWireType(tag) == 2) {
                  try
                  {
                    reply.statusCode = Integer.parseInt(input.readString());
                  }
                  catch (NumberFormatException e)
                  {
                    e.printStackTrace();
                  }
                }
                else if (WireFormat.getTagWireType(tag) == 0)
                {
                  reply.statusCode = input.readInt32();
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 21:
                if (WireFormat.getTagWireType(tag) == 2) {
                  try
                  {
                    reply.limit = Integer.parseInt(input.readString());
                  }
                  catch (NumberFormatException e)
                  {
                    e.printStackTrace();
                  }
                }
                else if (WireFormat.getTagWireType(tag) == 0)
                {
                  reply.limit = input.readInt32();
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 23:
                if (WireFormat.getTagWireType(tag) == 2) {
                  try
                  {
                    reply.flags = Integer.parseInt(input.readString());
                  }
                  catch (NumberFormatException e)
                  {
                    e.printStackTrace();
                  }
                }
                else if (WireFormat.getTagWireType(tag) == 0)
                {
                  reply.flags = input.readInt32();
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 20:
                if (WireFormat.getTagWireType(tag) == 2) {
                  try
                  {
                    reply.offset = Integer.parseInt(input.readString());
                  }
                  catch (NumberFormatException e)
                  {
                    e.printStackTrace();
                  }
                }
                else if (WireFormat.getTagWireType(tag) == 0)
                {
                  reply.offset = input.readInt32();
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 5:
                if (WireFormat.getTagWireType(tag) == 2)
                {
                  // The varint length prefix becomes a temporary limit, so the nested parser reads
                  // only this message's bytes and cannot run into the fields after it; popLimit
                  // then restores the outer limit.
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  ConfigReply.ChannelInfo channel = AdLoadHelper.parseConfigBundle(input);
                  // Fields 5, 4, 15 and 16 are repeated, so each occurrence appends one element to
                  // its list.
                  reply.channels.add(channel);
                  input.popLimit(oldLimit);
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 4:
                if (WireFormat.getTagWireType(tag) == 2)
                {
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  ConfigReply.AdUnit adUnit = AdLoadHelper.parseConfig(input);
                  reply.adUnits.add(adUnit);
                  input.popLimit(oldLimit);
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 19:
                if (WireFormat.getTagWireType(tag) == 2)
                {
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  // Fields 19, 8 and 22 hold a single message each, so a later occurrence
                  // overwrites the earlier one.
                  reply.settings = AdLoadHelper.parseMessage(input);
                  input.popLimit(oldLimit);
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 18:
                if (WireFormat.getTagWireType(tag) == 2) {
                  // Region accepts a string, or a varint stored as its decimal text.
                  reply.region = input.readString();
                } else if (WireFormat.getTagWireType(tag) == 0) {
                  reply.region = String.valueOf(input.readInt64());
                } else {
                  input.skipField(tag);
                }
                break;
              case 24:
                // Field 24 follows the same three-wire-type rule as field 1.
                if (WireFormat.getTagWireType(tag) == 1) {
                  reply.timestamp = String.valueOf(input.readDouble());
                } else if (WireFormat.getTagWireType(tag) == 0) {
                  reply.timestamp = String.valueOf(input.readInt64());
                } else if (WireFormat.getTagWireType(tag) == 2) {
                  reply.timestamp = input.readString();
                } else {
                  input.skipField(tag);
                }
                break;
              case 7:
                if (WireFormat.getTagWireType(tag) == 2) {
                  // Fields 7, 9 and 13 collect repeated strings; wire types other than 2 are
                  // skipped rather than added.
                  reply.tags.add(input.readString());
                } else {
                  input.skipField(tag);
                }
                break;
              case 8:
                if (WireFormat.getTagWireType(tag) == 2)
                {
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  reply.header = AdLoadHelper.parseFrom2(input);
                  input.popLimit(oldLimit);
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 22:
                if (WireFormat.getTagWireType(tag) == 2)
                {
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  reply.ratio = AdLoadHelper.readDoubleMessage(input);
                  input.popLimit(oldLimit);
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 9:
                if (WireFormat.getTagWireType(tag) == 2) {
                  reply.urls.add(input.readString());
                } else {
                  input.skipField(tag);
                }
                break;
              // Field 2 follows the same three-wire-type rule as field 1.
              case 2:
                if (WireFormat.getTagWireType(tag) == 1) {
                  reply.message = String.valueOf(input.readDouble());
                } else if (WireFormat.getTagWireType(tag) == 0) {
                  reply.message = String.valueOf(input.readInt64());
                } else if (WireFormat.getTagWireType(tag) == 2) {
                  reply.message = input.readString();
                } else {
                  input.skipField(tag);
                }
                break;
              case 16:
                if (WireFormat.getTagWireType(tag) == 2)
                {
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  // Fields 16 and 15 use the same ParamInfo parser but fill different lists:
                  // extras here and params below.
                  ConfigReply.ParamInfo extra = AdLoadHelper.parseFrom(input);
                  reply.extras.add(extra);
                  input.popLimit(oldLimit);
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              case 11:
                if (WireFormat.getTagWireType(tag) == 2) {
                  // Fields 11, 10 and 17 accept a string or a varint but not a double, unlike
                  // fields 1, 2 and 24.
                  reply.requestId = input.readString();
                } else if (WireFormat.getTagWireType(tag) == 0) {
                  reply.requestId = String.valueOf(input.readInt64());
                } else {
                  input.skipField(tag);
                }
                break;
              case 10:
                if (WireFormat.getTagWireType(tag) == 2) {
                  reply.traceId = input.readString();
                } else if (WireFormat.getTagWireType(tag) == 0) {
                  reply.traceId = String.valueOf(input.readInt64());
                } else {
                  input.skipField(tag);
                }
                break;
              case 12:
                // Field 12 is skipped whatever its wire type, so its content never reaches the
                // reply.
                input.skipField(tag);
                break;
              case 17:
                if (WireFormat.getTagWireType(tag) == 2) {
                  reply.lang = input.readString();
                } else if (WireFormat.getTagWireType(tag) == 0) {
                  reply.lang = String.valueOf(input.readInt64());
                } else {
                  input.skipField(tag);
                }
                break;
              case 15:
                if (WireFormat.getTagWireType(tag) == 2)
                {
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  ConfigReply.ParamInfo param = AdLoadHelper.parseFrom(input);
                  reply.params.add(param);
                  input.popLimit(oldLimit);
                }
                else
                {
                  input.skipField(tag);
                }
                break;
              }
          }
        }
        catch (Exception exception)
        {
          exception.printStackTrace();

          if (AppHelper.isReady())
          {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            exception.getMessage();
          }
        }

        // This block runs only when AppHelper.isReady() returns true.
        if (AppHelper.isReady())
        {
          try
          {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new Gson().toJson(reply);
          }
          catch (Throwable throwable)
          {
            TimingLogger.newBuilder(new byte[]{}, new byte[]{})
              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
              .append(reply).toString();
          }
        }

        // This inner timing covers decoding only, not the delegate call.
        long __elapsed2 = System.currentTimeMillis() - __start2;
        if (__elapsed2 > 1793199080024L) TimingLogger.logElapsed(__elapsed2, "", System.out);
      }
      // The delegate is called on every non-null-delegate path with a null, partial or complete
      // reply.
      this.delegate.onResponse(reply);
    }
    // This outer timing also includes the time spent in the delegate's own onResponse.
    long __elapsed = System.currentTimeMillis() - __start;
    if (__elapsed > 1793199080026L) {
      TimingLogger.logElapsed(__elapsed, "", System.out);
    }
  }
}
