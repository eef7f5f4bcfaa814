/*
 * Registers the report command with the proxy's plugin manager when the plugin is enabled.
 */
package me.pritetia.report;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {
  public void onEnable() {
    BungeeCord.getInstance().getPluginManager().registerCommand(this, new Report(this));
  }
}
