/*
 * Runs aapt on the built package and searches its text output: the badging line must name the
 * label, icon and banner, and every generated R id must appear in the resource table.
 */
package com.fenvitia.dentistsurgery;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackageTest {
    static String dump(String what) throws Exception {
        // Returns aapt's whole standard output for one kind of dump.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
    }

    @Test
    public void badgingShowsLabelIconAndBanner() throws Exception {
        assertTrue(dump("badging").contains("label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"));
    }

    @Test
    public void everyIdInRIsInThePackage() throws Exception {
        String dump = dump("resources");
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable fields are skipped entirely.
            for (Field f : type == R.styleable.class ? new Field[0] : type.getFields()) {
                // The resource dump writes style names with dots where the R field names use
                // underscores.
                String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
                String line = String.format("0x%x %s:%s/%s:", f.getInt(null), R.class.getPackageName(), type.getSimpleName(), name);
                assertTrue(line, dump.contains(line));
            }
        }
    }
}
