/*
 * Wraps a URL as a model whose equality and hash use the URL's text.
 */
package unnamed;

import java.net.URL;

/** The address of a picture on the web, as a loader's model. */
public class ImageUrl {

    public final URL url;

    public ImageUrl(URL url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        // Compares strings rather than using URL.equals, which can resolve host names over the
        // network.
        return o instanceof ImageUrl && url.toString().equals(((ImageUrl) o).url.toString());
    }

    @Override
    public int hashCode() {
        return url.toString().hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
