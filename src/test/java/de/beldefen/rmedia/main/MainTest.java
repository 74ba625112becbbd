/*
 * Runs the plugin end to end through the Server in the stubs. start loads the compiled plugin with
 * a fresh temporary plugins folder, and type feeds text lines to a new server and returns all it
 * printed. Each call starts its own server, so a config written beforehand is what the plugin
 * reads when enabled.
 */
package de.beldefen.rmedia.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// The stand-in server loads target/classes as it loads the built jar, and the lines are typed into it.
class MainTest {

	@TempDir
	Path plugins;

	private Server start() throws Exception {
		Server server = new Server();
		// Main's code source location is the classes folder or jar it came from; Server.load reads
		// plugin.yml there and gives the plugin a data folder under plugins named after it.
		server.load(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()), plugins.toFile());
		return server;
	}

	private String type(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		start().run(new ByteArrayInputStream(lines.getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
		return out.toString(UTF_8);
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"/serverip  | §7Server IP: §eplay.example.net",
		"/discord   | §7Discord: §ehttps://discord.example.net",
		"/website   | §7Website: §ehttps://www.example.net",
		"/teamspeak | §7TeamSpeak: §ets.example.net",
		"/youtube   | §7YouTube: §ehttps://youtube.example.net",
		"/twitch    | §7Twitch: §ehttps://twitch.example.net" })
	void answersPlayerWithPrefixAndDefaultMessage(String line, String msg) throws Exception {
		assertEquals("[Player] [RMedia] " + msg + "\n", type(line + "\n"));
	}

	@Test
	void switchedOffCommandAnswersNotActivatedAndKeepsConfig() throws Exception {
		Path config = plugins.resolve("RMedia/config.yml");
		// twitch: false switches the command off, and the expected '§cOff' shows the &-codes being
		// turned into §.
		String yml = "prefix: '[RM]'\nnot_activated: '&cOff'\ntwitch: false\ntwitch_msg: '&7Twitch'\n";
		Files.createDirectories(config.getParent());
		Files.writeString(config, yml);
		assertEquals("[Player] [RM] §cOff\n", type("/twitch\n"));
		// saveDefaultConfig copies only when no file exists, so the written file must stay
		// unchanged.
		assertEquals(yml, Files.readString(config));
	}

	// False would make a real server send the usage text after each use.
	@Test
	void commandsReportCorrectUse() throws Exception {
		Server server = start();
		for (String name : new String[] { "serverip", "discord", "website", "teamspeak", "youtube", "twitch" }) {
			// The assertion message is the command name, so a failure names the command.
			assertTrue(server.getPluginCommand(name).execute(message -> {}, name, new String[0]), name);
		}
	}

	@Test
	void consoleGetsNoReply() throws Exception {
		// Without a leading slash the line goes to the console sender; the empty output means
		// nothing was sent to it.
		assertEquals("", type("discord\n"));
	}
}
