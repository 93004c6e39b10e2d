/*
 * Two in-memory options keyed by string: animation not disabled (false) and decode format
 * DecodeFormat.DEFAULT.
 */
package unnamed;

public final class GifDecodeOptions {
  public static final Option<Boolean> disableAnimation =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
  public static final Option<DecodeFormat> decodeFormat =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
}
