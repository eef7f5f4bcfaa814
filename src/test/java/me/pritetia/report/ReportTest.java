/*
 * Tests the report command through the plug-in manager inherited from ExampleProxy, with mocked
 * players built fresh for each test and the plug-in enabled once per class. Each test dispatches
 * commands and checks which player receives which message.
 */
package me.pritetia.report;

import static org.mockito.Mockito.*;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import org.junit.*;
import org.mockito.ArgumentCaptor;

public class ReportTest extends ExampleProxy {
  ProxiedPlayer alice = join("Alice");
  /**
   * The trailing star makes hasPermission true for every node, so this player, shown as "Staff",
   * receives reports.
   */
  ProxiedPlayer staff = join("Staff*");

  // Main can't be built outside the plug-in class loader, so it is made as that loader would.
  @BeforeClass
  public static void enable() {
    mock(Main.class, CALLS_REAL_METHODS).onEnable();
  }

  @Test
  public void reportReachesHoldersAndIsConfirmed() {
    plugins.dispatchCommand(alice, "report Bob spam chat");
    verify(staff).sendMessage("§cGrund: §aspam chat");
    ArgumentCaptor<BaseComponent> server = ArgumentCaptor.captor();
    verify(staff).sendMessage(server.capture());
    // The clickable part must send the holder to the reporter's server, which join stubs as lobby.
    Assert.assertEquals("/server lobby", server.getValue().getClickEvent().getValue());
    verify(alice, never()).sendMessage("§cGrund: §aspam chat");
    verify(alice).sendMessage("§8» §cDu hast den Spieler §4Bob§c für §4spam chat §cReportet!");
  }

  @Test
  public void consoleAndMissingReasonReportNothing() {
    plugins.dispatchCommand(proxy.getConsole(), "report Bob spam");
    // The console gets no reply at all, not even the usage text.
    verifyNoInteractions(proxy.getConsole());
    plugins.dispatchCommand(alice, "report Bob");
    verify(alice).sendMessage("§8» §cBenutze: /report <Spieler> <Begründung>");
    // Neither the console report nor the report without a reason reached the permission holder.
    verify(staff, never()).sendMessage(anyString());
  }
}
