/*
 * Times a method intercepted through an AspectJ join point and logs one JSON record per call from
 * a shared thread pool, but only in distributed mode. The caller supplies the start millis, the
 * start nano time and any thrown error, and a pool thread later builds and writes the record.
 */
package com.rentedex.cap.interfacetrace.log;

import com.rentedex.cap.interfacetrace.log.model.LogVO;
import com.rentedex.cap.interfacetrace.util.JsonUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;

public class LogUtil {

    private static final Log LOG = LogFactory.getLog(LogUtil.class);

    /**
     * All calls share this 100-thread pool; once destroy shuts it down, submit throws
     * RejectedExecutionException back to the caller.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(100);

    public static void destroy() {
        executor.shutdown();
    }

    public static void log2File4MicroService(final ProceedingJoinPoint point, final Object returnObject, final long start, final long nanotime, final Throwable t, final boolean isDistributedMode) {
        if (!isDistributedMode) {
            return;
        }
        // This is read on the calling thread before queuing, so time spent in the queue is not
        // counted.
        long endNanoTime = System.nanoTime();
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
        numberFormat.setMaximumFractionDigits(3);
        numberFormat.setGroupingUsed(false);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Targets that implement no interface produce no log line.
                    Class<?>[] interfaces = point.getTarget().getClass().getInterfaces();
                    if (interfaces == null || interfaces.length <= 0) {
                        return;
                    }
                    String signature = point.getSignature().toShortString();
                    List inputArgs = new ArrayList();

                    for (Object arg : point.getArgs()) {
                        inputArgs.add(String.valueOf(arg));
                    }

                    // For example, 15,500,000 ns between the two nano readings gives 15.5.
                    double elapsedTime = ((double) (endNanoTime - nanotime)) / 1000000;
                    // Rounds to at most three fraction digits, so 15.12345 becomes 15.123.
                    elapsedTime = Double.parseDouble(numberFormat.format(elapsedTime));
                    if (t == null) {
                        LOG.info(JsonUtil.toJsonString(new LogVO(start, "", signature, elapsedTime, "", "", inputArgs, ReturnState.RETURN_OK.getText(), "")));
                    } else {
                        LOG.error(JsonUtil.toJsonString(new LogVO(start, "", signature, elapsedTime, "", "", inputArgs, ReturnState.RETURN_FAILED.getText(), t.toString())));
                    }
                } catch (Exception e) {
                    // Any exception inside the task is logged as a record with only its message
                    // set.
                    LOG.error(JsonUtil.toJsonString(new LogVO(e.getMessage())));
                }
            }
        });
    }
}
