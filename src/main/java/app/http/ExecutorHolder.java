/*
 * Creates an AppBridge whose data field holds a thread pool, and exposes it as the interface
 * constant executor, built once when the interface is initialized.
 */
package app.http;

import app.bridge.AppBridge;
import app.concurrent.ThreadFactoryImpl;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public interface ExecutorHolder {

    static AppBridge createExecutor() {
        AppBridge adapter = new AppBridge(11, false);
        // With a core size of 0 and an unbounded queue, ThreadPoolExecutor queues tasks instead of
        // adding threads, so one worker runs them and the maximum of 8 is never reached; idle
        // threads end after 60 seconds.
        adapter.data = new ThreadPoolExecutor(
                0,
                8,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactoryImpl(1)
        );
        return adapter;
    }

    AppBridge executor = createExecutor();
}
