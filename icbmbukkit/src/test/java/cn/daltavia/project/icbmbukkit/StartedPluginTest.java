package cn.daltavia.project.icbmbukkit;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * One start of the plug-in shared by the tests of a class.
 */
abstract class StartedPluginTest {
    @TempDir
    static File dataFolder;
    static Harness h;

    @BeforeAll
    static void start() throws Exception {
        h = new Harness(dataFolder);
    }

    @AfterAll
    static void stop() {
        h.stop();
    }
}
