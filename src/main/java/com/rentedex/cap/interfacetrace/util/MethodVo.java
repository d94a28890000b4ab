/*
 * Pairs a method name with an annotation array, both set by the constructor and replaceable by
 * setters; the array reference is kept and returned as given, so callers share it.
 */
package com.rentedex.cap.interfacetrace.util;

import java.lang.annotation.Annotation;

public class MethodVo {
    String methodname;
    Annotation[] annotations;

    public MethodVo(String methodname, Annotation[] annotations) {
        this.methodname = methodname;
        this.annotations = annotations;
    }

    public String getMethodname() {
        return methodname;
    }

    public void setMethodname(String methodname) {
        this.methodname = methodname;
    }

    public Annotation[] getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Annotation[] annotations) {
        this.annotations = annotations;
    }
}
