/*
 * Holds a black list and a white list of class names, filled once at class load from fixed tables,
 * with the white list also taking each line of a config file when that file can be read. Lookups
 * are exact, case-sensitive string matches.
 */
package com.rentedex.cap.interfacetrace.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;

public class NameFilterUtils {
    private final static HashSet BlackList = new HashSet();
    private final static HashSet WhiteList = new HashSet();
    private static final String[] BlackTable = {"com.rentedex.ctp.form.service.FormMainbodyHandler"};
    
    /**
     * FormMainbodyHandler sits in both tables, so it matches in either list.
     */
    private static final String[] WhiteTable = {"com.rentedex.cap.interfacetrace1","com.rentedex.cap.interfacetrace.util.FormFilterList", "com.rentedex.ctp.form.service.FormMainbodyHandler", "com.rentedex.ctp.common.content.mainbody.handler.MainbodyHandler"};
    
    static {
        BlackList.addAll(Arrays.asList(BlackTable));
        WhiteList.addAll(Arrays.asList(WhiteTable));

        try {
            // Read from the classpath; if it holds no such file, only the fixed entries remain.
            InputStream in = NameFilterUtils.class.getResourceAsStream("/com/rentedex/cap/interfacetrace/config/NameFilterProperty.config");
            if (in == null) {
                throw new FileNotFoundException("NameFilterProperty.config");
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line;
            // Each line is added as read, including blank lines, and lines read before an
            // IOException stay in the list.
            while ((line = bufferedReader.readLine()) != null) {
                WhiteList.add(line);
            }
        } catch (FileNotFoundException e) {
            // ignore
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * @param listType   0: white list, any other value: black list.
     */
    public static boolean isContain(String className, int listType) {
        if (listType == 0) {
            return WhiteList.contains(className);
        } else {
            return BlackList.contains(className);
        }
    }
}
