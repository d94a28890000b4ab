/*
 * Collects an interface name, a method name and a parameter list, and bean getters expose them
 * under the short property names mn, itn and pl.
 */
package com.rentedex.cap.interfacetrace.util;

import java.util.LinkedList;
import java.util.List;

public class InterfaceInfoVO {
    private String methodName;
    private String interfaceName;
    private List params = new LinkedList();

    /**
     * Names are overwritten but parameters are appended, so a second call adds to the earlier
     * list; a null array adds nothing.
     */
    public void putInterfaceInfo(String interfaceName, String interfaceMethodName, Object... params) {
        this.methodName = interfaceMethodName;
        this.interfaceName = interfaceName;
        if (params != null) {
            for (Object obj : params) {
                this.params.add(obj);
            }
        }
    }


    public String getMn() {
        return methodName;
    }

    public void setMn(String methodName) {
        this.methodName = methodName;
    }

    public String getItn() {
        return interfaceName;
    }

    public void setItn(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public List getPl() {
        return params;
    }

    public void setPl(List params) {
        this.params = params;
    }


}
