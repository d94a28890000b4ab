/*
 * JsonUtil's output for the records LogUtil writes and the InterfaceInfoVO callers fill, and its
 * error object.
 */
package com.rentedex.cap.interfacetrace.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rentedex.cap.interfacetrace.log.model.LogVO;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JsonUtilTest {

    /**
     * The object goes through JsonUtil and then back through Jackson, so the tests check the
     * actual JSON text JsonUtil produced.
     */
    private static JsonNode parse(Object object) throws Exception {
        return new ObjectMapper().readTree(JsonUtil.toJsonString(object));
    }

    @Test
    public void logVoHasExactlyTheRecordKeys() throws Exception {
        LogVO vo = new LogVO(1L, "", "A.b()", 1.5, "", "", Arrays.asList("x"), "ok", "");
        Set<String> keys = new HashSet<String>();
        for (Iterator<String> names = parse(vo).fieldNames(); names.hasNext(); ) {
            keys.add(names.next());
        }
        // The set must match exactly, so any extra property that reaches the JSON fails the test.
        assertEquals(new HashSet<String>(Arrays.asList("sde", "ce", "bce", "time", "md", "nd", "inarg", "rv", "msg")), keys);
    }

    @Test
    public void unserializableObjectGivesErrorObject() {
        // A bare Object has no properties to serialize; JsonUtil is expected to return an error
        // object instead of throwing.
        assertTrue(JsonUtil.toJsonString(new Object()).startsWith("{\"error\":\""));
    }

    @Test
    public void interfaceInfoKeepsLastNamesAndAllParams() throws Exception {
        InterfaceInfoVO info = new InterfaceInfoVO();
        info.putInterfaceInfo("First", "first", "a");
        // Each call replaces the interface and method names and appends its parameters to the
        // list.
        info.putInterfaceInfo("Second", "second", "b", 2);
        // Null varargs add nothing to pl, so pl stays a, b, 2.
        info.putInterfaceInfo("Third", "third", (Object[]) null);
        JsonNode json = parse(info);
        assertEquals("third", json.get("mn").asText());
        assertEquals("Third", json.get("itn").asText());
        assertEquals("[\"a\",\"b\",2]", json.get("pl").toString());
        // Three fields means only mn, itn and pl are written.
        assertEquals(3, json.size());
    }
}
