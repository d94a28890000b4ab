/*
 * Traces calls through the example's woven aspect and reads the JSON records LogUtil writes to
 * java.util.logging from its pool.
 */
package com.rentedex.cap.interfacetrace.log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rentedex.cap.interfacetrace.aspect.InterfaceTrace;
import com.rentedex.cap.interfacetrace.example.Greeter;
import com.rentedex.cap.interfacetrace.example.GreeterImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Every call below goes through the woven TraceAspect, and LogUtil writes its records from a pool
 * thread, so each test polls the collected list rather than reading it straight after the call.
 */
public class LogUtilTest {

    /**
     * The handler is attached to the logger named after LogUtil's class, which is where the
     * records these tests read are logged.
     */
    private static final Logger LOGGER = Logger.getLogger(LogUtil.class.getName());

    /**
     * A thread-safe list is needed because the pool thread adds records while the test thread
     * reads the size.
     */
    private final List<LogRecord> records = new CopyOnWriteArrayList<LogRecord>();

    /**
     * Only collects records; there is nothing to flush or release.
     */
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            records.add(record);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    /** Implements an interface, but its method is not marked. */
    static class Unmarked implements Greeter {
        @Override
        public String greet(String name) {
            return name;
        }
    }

    /** Marked, but implements no interface. */
    static class NoInterface {
        /**
         * The pointcut matches this method, so the zero-record check in the last test depends on
         * LogUtil writing nothing for a target that implements no interface.
         */
        @InterfaceTrace
        public String greet(String name) {
            return name;
        }
    }

    /** Marked, and takes a second. */
    static class Slow implements Greeter {
        /**
         * The one-second sleep sets the lower bound for the recorded time.
         */
        @InterfaceTrace
        public String greet(String name) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // greet cannot declare InterruptedException, so the interrupt is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
            return name;
        }
    }

    @Before
    public void attach() {
        LOGGER.addHandler(handler);
    }

    /**
     * The handler is removed after each test so that handlers do not pile up on the shared logger
     * across tests.
     */
    @After
    public void detach() {
        LOGGER.removeHandler(handler);
    }

    /**
     * Polls every 10 ms until count records arrive or the deadline passes, and returns the live
     * list either way, so callers must check its size; for example, await(1, 500) with nothing
     * written returns an empty list after about 500 ms.
     */
    private List<LogRecord> await(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (records.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return records;
    }

    private JsonNode only(Level level) throws Exception {
        List<LogRecord> got = await(1, 5000);
        // The extra 100 ms gives a second, unexpected record time to arrive, so the size check can
        // catch it.
        Thread.sleep(100);
        assertEquals(1, got.size());
        assertEquals(level, got.get(0).getLevel());
        // The log message is the record's JSON text.
        return new ObjectMapper().readTree(got.get(0).getMessage());
    }

    @Test
    public void tracedCallWritesOneOkRecord() throws Exception {
        assertEquals("hello, ann", new GreeterImpl().greet("ann"));
        JsonNode record = only(Level.INFO);
        assertTrue(record.get("bce").asText().contains("greet"));
        // inarg holds the arguments as a JSON array of strings.
        assertEquals("[\"ann\"]", record.get("inarg").toString());
        assertEquals("ok", record.get("rv").asText());
        assertEquals("", record.get("msg").asText());
    }

    @Test
    public void tracedCallThatThrowsWritesOneFailedRecord() throws Exception {
        try {
            // " " trims to empty, so greet throws.
            new GreeterImpl().greet(" ");
            fail("blank name accepted");
        } catch (IllegalArgumentException e) {
            JsonNode record = only(Level.SEVERE);
            assertEquals("failed", record.get("rv").asText());
            // On failure, msg carries the exception's toString.
            assertEquals(e.toString(), record.get("msg").asText());
            assertEquals("[\" \"]", record.get("inarg").toString());
        }
    }

    @Test
    public void callOfASecondOrMoreRecordsItsTimeOnce() throws Exception {
        new Slow().greet("ann");
        double time = only(Level.INFO).get("time").asDouble();
        // The 1500 ms upper bound catches a time that was counted twice, which would be at least
        // 2000.
        assertTrue("time " + time, time >= 1000 && time < 1500);
    }

    @Test
    public void nullArgumentIsRecorded() throws Exception {
        try {
            new GreeterImpl().greet(null);
            fail("null name accepted");
        } catch (IllegalArgumentException expected) {
            JsonNode record = only(Level.SEVERE);
            assertEquals("failed", record.get("rv").asText());
            // A null argument is written as the string "null", not as JSON null.
            assertEquals("[\"null\"]", record.get("inarg").toString());
        }
    }

    @Test
    public void unmarkedMethodOrTargetWithoutInterfaceOrLocalModeWritesNothing() throws Exception {
        new Unmarked().greet("ann");
        new NoInterface().greet("ann");
        // A task for this null join point would fail and write an error record.
        LogUtil.log2File4MicroService(null, null, 0L, 0L, null, false);
        // 500 ms is enough wait for an asynchronous record to appear if one were written.
        assertEquals(0, await(1, 500).size());
    }
}
