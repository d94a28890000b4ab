/*
 * The caller's aspect in the example: times every method marked @InterfaceTrace and hands the
 * join point, the result, the start times and any thrown error to LogUtil.
 */
package com.rentedex.cap.interfacetrace.example;

import com.rentedex.cap.interfacetrace.log.LogUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class TraceAspect {

    @Around("execution(@com.rentedex.cap.interfacetrace.aspect.InterfaceTrace * *(..))")
    public Object trace(ProceedingJoinPoint point) throws Throwable {
        long start = System.currentTimeMillis();
        long nano = System.nanoTime();
        Object returnValue = null;
        Throwable throwable = null;
        try {
            returnValue = point.proceed();
        } catch (Throwable e) {
            throwable = e;
        }
        LogUtil.log2File4MicroService(point, returnValue, start, nano, throwable, true);
        if (throwable != null) {
            throw throwable;
        }
        return returnValue;
    }
}
