package com.welritia.spades_offline;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's listener: a test that runs past its time (300 s, or -Dtest.hang.seconds) is stuck. Its name and every
 * thread's stack are printed, and the test JVM ends, so the test command fails within minutes instead of hanging.
 */
public class HangWatch extends RunListener {
    static final long LIMIT = Long.getLong("test.hang.seconds", 300);
    final ScheduledExecutorService watch = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hang-watch");
        t.setDaemon(true);
        return t;
    });
    ScheduledFuture<?> pending;

    @Override
    public void testStarted(Description test) {
        pending = watch.schedule(() -> stuck(test), LIMIT, TimeUnit.SECONDS);
    }

    @Override
    public void testFinished(Description test) {
        pending.cancel(false);
    }

    static void stuck(Description test) {
        StringBuilder out = new StringBuilder("STUCK: " + test + " ran for more than " + LIMIT + " s. Threads:\n");
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            out.append('"').append(e.getKey().getName()).append("\"\n");
            for (StackTraceElement frame : e.getValue()) out.append("    at ").append(frame).append('\n');
        }
        // Straight to the process's stderr, which Maven prints, rather than through surefire's captured streams.
        PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
        err.println(out);
        Runtime.getRuntime().halt(1);
    }
}
