// Stand-in doing the proxy's part on target/*.jar. Args: players, a trailing * gives every permission;
// stdin: lines "<name> /<command>", run as that player, else as the console.
package me.pritetia.report;

import static org.mockito.Mockito.*;

import java.io.File;
import java.util.*;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

public class ExampleProxy {
  // Deep stubs answer the config that dispatchCommand reads.
  static final ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
  static final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
  static final PluginManager plugins;

  // Once for all, as ProxyServer.setInstance throws on a second call.
  static {
    when(proxy.getLogger()).thenReturn(java.util.logging.Logger.getLogger("proxy"));
    plugins = new PluginManager(proxy);
    when(proxy.getPluginManager()).thenReturn(plugins);
    when(proxy.getPlayers()).thenReturn(players.values());
    ProxyServer.setInstance(proxy);
  }

  static ProxiedPlayer join(String name) {
    String shown = name.replaceAll("\\*$", "");
    ProxiedPlayer player = mock(ProxiedPlayer.class, call -> {
      if (!call.getMethod().getName().equals("sendMessage")) {
        return RETURNS_DEEP_STUBS.answer(call);
      }
      System.out.println(shown + " < " + call.getArgument(0));
      return null;
    });
    when(player.getName()).thenReturn(shown);
    when(player.hasPermission(anyString())).thenReturn(!shown.equals(name));
    when(player.getServer().getInfo().getName()).thenReturn("lobby");
    players.put(shown, player);
    return player;
  }

  public static void main(String[] args) {
    for (String name : args) {
      join(name);
    }
    plugins.detectPlugins(new File("target"));
    plugins.loadPlugins();
    plugins.enablePlugins();
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) {
      String[] line = in.nextLine().split(" /", 2);
      plugins.dispatchCommand(players.containsKey(line[0]) ? players.get(line[0]) : proxy.getConsole(), line[1]);
    }
  }
}
