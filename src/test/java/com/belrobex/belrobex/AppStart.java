package com.belrobex.belrobex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (see README): runs the app from its launcher activity against the stub server,
 * then the steps of the file given as -Dsteps, one a line: tap <view id name or shown text>,
 * type <view id name> <text>, back, wait <ms>. After the launch and after each step it prints the
 * screen and writes its picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.launch();
        host.waitMs(1500);
        show(host, 0, "launch");
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) return;
        int n = 0;
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            String[] w = line.trim().split(" ", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            switch (w[0]) {
                case "tap": host.tap(line.trim().substring(4)); break;
                case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "back": host.back(); break;
                case "wait": host.waitMs(Long.parseLong(w[1])); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            host.waitMs(300);
            show(host, ++n, line.trim());
        }
    }

    private static void show(Host host, int n, String step) throws Exception {
        System.out.println("== " + n + ": " + step + "\n" + host.screen());
        host.shot(new File(String.format("target/screens/%02d.png", n)));
    }
}
