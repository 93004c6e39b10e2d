package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper for Uri loaders that handles parsing String file paths or file URI strings into
 * {@link Uri}s.
 *
 * @param <Data> The type of data that will be retrieved for uris loaded by the wrapped loader.
 */
public class StringUriLoader<Data> implements ModelLoader<String, Data> {
  public final ModelLoader<Uri, Data> uriLoader;

  public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public boolean handles(Object model) {
    return true;
  }

  @Override
  public ModelLoader.ResourceDescriber buildLoadData(Object obj, int width, int height,
                                               Options options) {
    String model = (String) obj;
    Uri uri;
    if (TextUtils.isEmpty(model)) {
      uri = null;
    } else if (model.charAt(0) == '/') {
      uri = Uri.fromFile(new File(model));
    } else {
      uri = Uri.parse(model);
      // Strings without a scheme are treated as local file paths.
      if (uri.getScheme() == null) {
        uri = Uri.fromFile(new File(model));
      }
    }

    if (uri != null && uriLoader.handles(uri)) {
      return uriLoader.buildLoadData(uri, width, height, options);
    }
    return null;
  }

  /**
   * Loads {@link InputStream}s from {@link String}s using an {@link ModelLoader<Uri, InputStream>}.
   */
  public static class StreamFactory implements Mapper<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> convert(MultiLoaderFactory factories) {
      return new StringUriLoader<>(factories.build(Uri.class, InputStream.class));
    }
  }

  /**
   * Loads {@link ParcelFileDescriptor}s from {@link String}s using an {@link
   * ModelLoader<Uri, ParcelFileDescriptor>}.
   */
  public static class ParcelFileDescriptorFactory
      implements Mapper<String, ParcelFileDescriptor> {
    @Override
    public ModelLoader<String, ParcelFileDescriptor> convert(MultiLoaderFactory factories) {
      return new StringUriLoader<>(factories.build(Uri.class, ParcelFileDescriptor.class));
    }
  }

  /**
   * Loads {@link AssetFileDescriptor}s from {@link String}s using an {@link
   * ModelLoader<Uri, AssetFileDescriptor>}.
   */
  public static final class AssetFileDescriptorFactory
      implements Mapper<String, AssetFileDescriptor> {
    @Override
    public ModelLoader<String, AssetFileDescriptor> convert(MultiLoaderFactory factories) {
      return new StringUriLoader<>(factories.build(Uri.class, AssetFileDescriptor.class));
    }
  }
}
