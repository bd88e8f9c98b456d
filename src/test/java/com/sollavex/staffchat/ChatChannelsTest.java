/*
 * Runs the plug-in end to end through StandInServer.main, feeding scripted input lines through a
 * replaced System.in and collecting every printed message from a replaced System.out. Each test
 * first deletes the saved config.yml, so every run starts with no saved configuration. The
 * three-argument run places an action between two blocks of input, so a test can edit the saved
 * file while the server is still running and then check how later commands respond. Tests compare
 * the printed lines in order, or the parsed YAML on disk against the bundled resource.
 */
package com.sollavex.staffchat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in in the stand-in server as its owner and players do, typing lines into it. */
class ChatChannelsTest {
    private static final String REFUSED = "§cYou do not have enough permissions to execute this command!";
    /**
     * This is the data folder StandInServer builds as plugins/ plus the name that plugin.yml
     * gives.
     */
    private final File config = new File("plugins/ChatChannels/config.yml");

    @BeforeEach
    void startWithoutConfig() {
        // A false result when no file exists is ignored.
        config.delete();
    }

    @Test
    void enableWritesEveryDefaultAndStopKeepsAnEditOnDisk() throws Exception {
        String defaults = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
        run("", () -> {
            // The file is compared as parsed YAML, so key order and quoting do not matter.
            assertEquals(new Yaml().load(defaults), load(config));
            edit("&cStaff", "&6Crew");
        }, "");
        // After stop the edit must still be on disk, so disabling must not overwrite the file.
        assertEquals(new Yaml().load(defaults.replace("&cStaff", "&6Crew")), load(config));
    }

    @Test
    void channelsReachExactlyTheHoldersOfTheirNode() throws Exception {
        String[][] channels = {{"sc", "staffchat.use", "§8[§cStaff§8]"}, {"hc", "helperchat.use", "§8[§aHelper§8]"},
                {"mc", "modchat.use", "§8[§9Mod§8]"}, {"ac", "adminchat.use", "§8[§4Admin§8]"}, {"ec", "eventchat.use", "§8[§dEvent§8]"}};
        for (String[] channel : channels) {
            String message = channel[2] + " §eAnn§7: §fhi §lall ";
            // Bob holds no node and must get nothing; the label is the failure message, so a
            // failure names the channel.
            assertEquals(List.of("[Ann] " + message, "[Cid] " + message), run("join Ann " + channel[1]
                    + "\njoin Bob\njoin Cid " + channel[1] + "\nAnn /" + channel[0] + " hi &lall\n"), channel[0]);
        }
    }

    @Test
    void channelRefusesConsoleNoPermissionAndNoWords() throws Exception {
        assertEquals(List.of("[console] /sc <message>", "[Bob] " + REFUSED, "[Ann] §cUsage: /sc <message>"),
                run("join Ann staffchat.use\njoin Bob\n/sc hi\nBob /sc hi\nAnn /sc\n"));
    }

    @Test
    void reloadPicksUpAnEditForHoldersOnly() throws Exception {
        // Ann's refused /ccr leaves the old prefix in use; only the console's reload picks up the
        // edit.
        List<String> lines = run("join Ann staffchat.use\n", () -> edit("&cStaff", "&6Crew"),
                "Ann /ccr\nAnn /sc hi\n/ccr\nAnn /sc hi\n");
        assertEquals(List.of("[Ann] " + REFUSED, "[Ann] §8[§cStaff§8] §eAnn§7: §fhi ",
                "[console] §aConfiguration file has been successfully reloaded!", "[Ann] §8[§6Crew§8] §eAnn§7: §fhi "), lines);
    }

    private List<String> run(String lines) throws Exception {
        return run(lines, () -> { }, "");
    }

    /** Types the lines before, runs the action once the server has handled them, then types the lines after. */
    private List<String> run(String before, Step between, String after) throws Exception {
        // InputStream's default bulk read calls read() once and gets -1, so SequenceInputStream
        // runs the action exactly once, when the server asks for input past before; with an empty
        // before, this is right after onEnable.
        InputStream action = new InputStream() {
            public int read() throws IOException {
                between.run();
                return -1;
            }
        };
        // The finally block restores these even if the server throws, so later tests don't read
        // this test's input.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new SequenceInputStream(Collections.enumeration(List.of(bytes(before), action, bytes(after)))));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            // Returns after onDisable, once a stop line or the end of input is reached.
            StandInServer.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static InputStream bytes(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Object load(File file) throws IOException {
        return new Yaml().load(Files.readString(file.toPath()));
    }

    private void edit(String from, String to) throws IOException {
        // Replaces every occurrence, the same way the first test builds its expected tree.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace(from, to));
    }

    /**
     * Unlike Runnable, this may throw IOException, which read() is allowed to pass on.
     */
    private interface Step {
        void run() throws IOException;
    }
}
