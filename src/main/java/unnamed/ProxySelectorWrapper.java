/*
 * Proxy selector that forces a direct connection for a URI whose host and port both match the
 * configured pair, and passes every other URI and every failure report to the wrapped selector.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

//* 对指定的 host 和 port 直连, 其余地址交给原来的 ProxySelector

public class ProxySelectorWrapper extends ProxySelector {

  public static final List<Proxy> NO_PROXY_LIST = Arrays.asList(Proxy.NO_PROXY);

  public final String           host;
  public final int              port;
  public final ProxySelector    delegate;

  public ProxySelectorWrapper(ProxySelector delegate, String host, int port) {
    this.delegate = Objects.requireNonNull(delegate);
    this.host = Objects.requireNonNull(host);
    this.port = port;

  }

  @Override
  public List<Proxy> select(URI uri) {
    // A URI without an explicit port has getPort() -1 and matches only when port is -1; a null
    // host never matches.
    return host.equals(uri.getHost()) && port == uri.getPort()
      ? NO_PROXY_LIST : delegate.select(uri);
  }

  @Override
  public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    delegate.connectFailed(uri, sa, ioe);
  }
}
