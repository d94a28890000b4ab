/*
 * Serializes any object to JSON with one shared ObjectMapper and never throws.
 */
package com.rentedex.cap.interfacetrace.util;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {
    private static ObjectMapper mapper = new ObjectMapper();
    public static String toJsonString(Object object) {
        String retStr = null;
        try {
            retStr = mapper.writeValueAsString(object);
        } catch (Exception e) {
            // On failure this returns a one-field error object holding the exception message, and
            // the return in finally also swallows any Error.
            retStr = "{\"error\":\""+e.getLocalizedMessage()+"\"}";
        } finally{
            return retStr;
        }
    }
}
