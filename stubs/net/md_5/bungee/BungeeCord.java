// Stand-in for the proxy's own class: hands on to the proxy that the host has set.
package net.md_5.bungee;

import net.md_5.bungee.api.ProxyServer;

public class BungeeCord {
  public static ProxyServer getInstance() {
    return ProxyServer.getInstance();
  }
}
