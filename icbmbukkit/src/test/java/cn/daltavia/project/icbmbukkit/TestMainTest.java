/*
 * Swaps System.out for a buffer while TestMain runs with no arguments, restores it in the finally
 * block even if main throws, and then compares the whole output.
 */
package cn.daltavia.project.icbmbukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import cn.daltavia.project.TestMain;
import org.junit.jupiter.api.Test;

/**
 * TestMain prints whether 1.14.0 is newer than 1.14.-1.
 */
class TestMainTest {
    @Test
    void printsItsVersionComparison() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            TestMain.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // println ends the line with the platform separator, so "true" alone would not match.
        assertEquals("true" + System.lineSeparator(), printed.toString());
    }
}
