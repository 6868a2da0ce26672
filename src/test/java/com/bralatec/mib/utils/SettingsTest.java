/*
 * Checks how both Version classes turn a manifest into four-part version strings, and that an
 * operation timeout property that does not parse yields 0.
 */
package com.bralatec.mib.utils;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** What the SDK reads of itself: its version from its manifest, and its options. */
public class SettingsTest {

    /**
     * Calls a no-argument getter by reflection, because the classes below come from another class
     * loader.
     */
    static String call(Object target, String getter) throws Exception {
        return (String) target.getClass().getMethod(getter).invoke(target);
    }

    @Test
    public void versionsHaveFourPartsWhateverTheManifestHolds() throws Exception {
        // no manifest beside target/classes: the defaults
        assertEquals("1.0.0.0", new com.bralatec.mib.conf.Version().getSpecVersionStr());

        // Builds a directory with its own manifest and copies of both Version classes, so that
        // those copies read this manifest.
        Path root = Files.createTempDirectory("sdk");
        Files.createDirectories(root.resolve("META-INF"));
        Files.writeString(root.resolve("META-INF/MANIFEST.MF"),
                "Manifest-Version: 1.0\nImplementation-Version: 2.5-SNAPSHOT\n");
        for (String name : new String[] {"com/bralatec/mib/conf/Version", "com/bralatec/mib/utils/Version"}) {
            Path to = root.resolve(name + ".class");
            Files.createDirectories(to.getParent());
            try (InputStream in = getClass().getResourceAsStream("/" + name + ".class")) {
                Files.copy(in, to);
            }
        }
        // With a null parent, the loader finds the copied classes itself instead of the ones on
        // the test classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {root.toUri().toURL()}, null)) {
            Object conf = loader.loadClass("com.bralatec.mib.conf.Version").getConstructor().newInstance();
            assertEquals("2.5.0.0", call(conf, "getImplVersionStr"));
            assertEquals("0.0.0.0", call(conf, "getSpecVersionStr"));
            // utils.Version exposes its instance through the static field ver.
            Object utils = loader.loadClass("com.bralatec.mib.utils.Version").getField("ver").get(null);
            assertEquals("2.5.0.0", call(utils, "getImplVersionStr"));
            assertEquals("0.0.0.0", call(utils, "getSpecVersionStr"));
        }
    }

    @Test
    public void anOperationTimeoutThatDoesNotParseIsIgnored() {
        // 30s is not a plain number, so the test expects 0.
        System.setProperty("opt", "30s");
        assertEquals(0, Options.getOperationTimeout());
    }
}
