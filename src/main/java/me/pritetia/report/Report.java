/*
 * Handles the report proxy command: a player names a target and a reason, each online player
 * holding the receiving permission gets a formatted notice with a clickable server line, and the
 * sender gets a confirmation. Senders that are not players get no response, and fewer than two
 * arguments yields a usage hint.
 */
package me.pritetia.report;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Report extends Command {
  public Report(Main pl) {
    super("report");
    this.plugin = pl;
  }
  
  public static Main plugin;
  
  public void execute(CommandSender cs, String[] args) {
    if (cs instanceof ProxiedPlayer) {
      ProxiedPlayer player = (ProxiedPlayer)cs;
      if (args.length >= 2) {
        String reason;
        int i;
        StringBuilder sb = new StringBuilder();
        
        // Words from index 1 onward form the reason, joined by single spaces; trim drops the
        // trailing space, so args {"Bob","hacking","fly"} gives "hacking fly".
        for (i = 1; i < args.length; i++) {
          sb.append(args[i]).append(" ");
        } 
        
        reason = sb.toString().trim();
        for (ProxiedPlayer pls : BungeeCord.getInstance().getPlayers()) {
          if (pls.hasPermission("reports.empfangen")) {
            pls.sendMessage("§7§m----------§8[§6REPORT§8]§7§m----------");
            pls.sendMessage("§cReporter: §a" + player.getName());
            // The target name is shown exactly as typed and is not checked against online players.
            pls.sendMessage("§cReporteter Spieler: §a" + args[0]);
            pls.sendMessage("§cGrund: §a" + reason);
            // The displayed server name is upper-cased, while the click command uses the unchanged
            // name so /server can resolve it.
            TextComponent tc = new TextComponent("§cServer: §a" + player.getServer().getInfo().getName().toUpperCase());
            tc.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/server " + player.getServer().getInfo().getName()));
            tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§eKlick um dem Spieler zu folgen").create()));
            pls.sendMessage(tc);
            pls.sendMessage("§7§m------------------------------");
          } 
        } 
        
        player.sendMessage("§8» §cDu hast den Spieler §4" + args[0] + "§c für §4" + reason + " §cReportet!");
      } else {
        player.sendMessage("§8» §cBenutze: /report <Spieler> <Begründung>");
      } 
    } 
  }
}
