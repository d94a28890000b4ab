/*
 * Which list isContain reads for each list type, and that the config file on the classpath (here
 * the test resource) adds its lines to the white list.
 */
package com.rentedex.cap.interfacetrace.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NameFilterUtilsTest {

    @Test
    public void zeroReadsWhiteListAndOtherValuesBlackList() {
        assertTrue(NameFilterUtils.isContain("com.rentedex.cap.interfacetrace1", 0));
        assertFalse(NameFilterUtils.isContain("com.rentedex.cap.interfacetrace1", 1));
        String both = "com.rentedex.ctp.form.service.FormMainbodyHandler";
        assertTrue(NameFilterUtils.isContain(both, 0));
        assertTrue(NameFilterUtils.isContain(both, 2));
        assertFalse(NameFilterUtils.isContain("com.example.Unknown", 0));
        assertFalse(NameFilterUtils.isContain("com.example.Unknown", 1));
    }

    @Test
    public void configFileLinesJoinWhiteList() {
        assertTrue(NameFilterUtils.isContain("com.example.FromConfig", 0));
        assertFalse(NameFilterUtils.isContain("com.example.FromConfig", 1));
    }
}
