/*
 * Callback that receives an InterfaceInfoVO and returns a T, possibly throwing any Exception.
 */
package com.rentedex.cap.interfacetrace.util;

public interface LogEnhance<T> {
    public T trace(InterfaceInfoVO info) throws Exception;
}
