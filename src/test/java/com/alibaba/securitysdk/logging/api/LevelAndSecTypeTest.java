/*
 * Checks that level lookup by name and the three SecType display names match exactly, and that
 * Level.main prints true to standard output.
 */
package com.alibaba.securitysdk.logging.api;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LevelAndSecTypeTest {

    @Test
    public void namesAreExact() {
        assertEquals(Level.WARN, Level.getLevelByName("WARN"));
        // Lookup is case sensitive; a wrong-case or null name gives OFF instead of throwing.
        assertEquals(Level.OFF, Level.getLevelByName("warn"));
        assertEquals(Level.OFF, Level.getLevelByName(null));
        // The type name differs from the constant's spelling, while the total and protected names
        // start from the constant's own spelling.
        assertEquals("Sql Trim", SecType.SQL_Trim.getTypeName());
        assertEquals("SQL_Trim Total", SecType.SQL_Trim.getTotalName());
        assertEquals("SQL_Trim Protected", SecType.SQL_Trim.getProtectedName());
    }

    @Test
    public void levelMainPrintsTrue() {
        // Standard output is swapped for a buffer and restored in finally, so later tests keep the
        // console even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Level.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops the line separator that println adds.
        assertEquals("true", buffer.toString().trim());
    }
}
