package auth;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.measurement.KeyStoreCipherHelper;

import timing.TimeSource;

/**
 * Retry Policy to apply retry delay based on server application response code.
 */

public final class RetryPolicy {

    // Delay used for response codes that are not retried with back off.
    public static final long NON_RETRYABLE_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    // The max delay for retrying if trigger with a back off.
    public static final long MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    // Number of consecutive failed responses.
    public int failureCount;
    // Earliest time at which the next request is allowed.
    public long nextRequestTime;

    // Shared TimeSource instance.
    public final TimeSource clock = TimeSource.getInstance();

    // Storage transfers (BackgroundTask): set when the running transfer is cancelled, and read
    // between backoff sleeps.
    public volatile boolean cancelled;
    // Shared by the storage backoff loop: its clock, its sleeper and the jitter source.
    public static final TimeSource log = TimeSource.getInstance();
    public static final KeyStoreCipherHelper cipherHelper = new KeyStoreCipherHelper();
    public static final Random random = new Random();

    /**
     * Calculates the retry delay from the server response code.
     *
     * @param responseCode the response code when make network requests.
     * @return the interval when retry.
     */
    public synchronized long computeRetryDelay(final int responseCode) {
        // Only 429 and 5xx are retried with back off; every other code waits the fixed 24 hours.
        boolean isRetryable = responseCode == 429 || (responseCode >= 500 && responseCode < 600);
        if (!isRetryable){
            return NON_RETRYABLE_DELAY_MILLIS;
        }

        // exponential back off on the failure count
        double nextBackoff =  Math.pow(2.0, failureCount);
        // Add up to one second of random jitter.
        double randomizedBackoff = nextBackoff + (long)(Math.random() * 1000);
        // Capped at 30 minutes; e.g. failureCount 21 gives 2,097,152 ms plus jitter, clamped to
        // 1,800,000.
        return (long)Math.min(randomizedBackoff, MAX_DELAY_MILLIS);
    }

    public synchronized boolean canRequest() {
        // With no recorded failure nextRequestTime is ignored, so reset alone reopens requests.
        if (failureCount != 0){
            long currentTime = System.currentTimeMillis();
            return currentTime > nextRequestTime;
        }

        return true;
    }

    public synchronized void reset(){
        // nextRequestTime is left stale; canRequest ignores it while failureCount is 0.
        failureCount = 0;
    }
    /**
     * Record the response information to update status data.
     *
     * @param responseCode the response code from server
     */
    public synchronized void recordResponse(final int responseCode) {
        boolean isSuccess = (responseCode >= 200 && responseCode < 300);
        // Reset the failureCount on a 2xx success, 401 or 404.
        if (isSuccess || responseCode == 401 || responseCode == 404) {
            this.reset();
        }else {
            // Incremented before computing the delay, so the first failure already uses 2^1.
            failureCount++;
            long delayMillis = computeRetryDelay(responseCode);
            nextRequestTime = System.currentTimeMillis() + delayMillis;
        }
    }
}
