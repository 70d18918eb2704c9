/*
 * Wraps many small interfaces in one class whose public int mode, set by its constructors, decides
 * which branch each switching method takes. Modes named in the switches are 2 and 3 for isEnabled,
 * 18 and 24 for toString and thread naming, 19 for the message methods, and 21 and 22 for
 * readFrom. Any other mode takes every method's default branch. The static index-check helpers and
 * the fixed-result methods do not depend on mode at all.
 */
package app.executor;

import ads.AdHolder;

import androidx.activity.f_2;

import com.google.android.gms.internal.measurement.e6_2;

import messaging.MessageType;

import keys.QueryKeys;

import parsing.ParseRequest;
import parsing.ParseResult;

import quotes.QuoteAdapter;

import rpc.DataMessage;
import rpc.MessageInspector;
import rpc.RpcMessage;

import state.ProcessingState;
import state.StateCheck;

import store.tracking.TrackedQuery;

import timing.TimeSource;

import transport.BufferOperation;
import transport.PortResolver;
import transport.ReadBuffer;
import transport.ResourceFactory;
import transport.ThreadFactories;
import transport.TopCategoryViewHolder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements several small interfaces, selecting the behaviour of each by {@link #mode}.
 */
final public class MultiModeHandler implements
        ProcessingState,
        StateCheck,
        TimeSource,
        QuoteAdapter,
        AdHolder,
        MessageInspector,
        TopCategoryViewHolder,
        BufferOperation,
        ResourceFactory,
        PortResolver {

    public static MultiModeHandler sInstance;

    /**
     * Public and mutable, so assigning it after construction changes how every later call behaves.
     */
    public int mode;

    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 15 is not a case in any switch here, so every method takes its default branch.
     */
    public MultiModeHandler() {
        this.mode = 15;
    }

    // The second argument is not used; any mode other than 27, 28 or 29 becomes 17.
    public MultiModeHandler(int mode, int unused) {
        // None of 17, 27, 28 or 29 is a case in the switches below, so every instance built this
        // way takes the default branches.
        switch (mode) {
            case 27:
                this.mode = 27;
                return;
            case 28:
                this.mode = 28;
                return;
            case 29:
                this.mode = 29;
                return;
            default:
                this.mode = 17;
                return;
        }
    }

    /**
     * The argument is ignored. Mode 19 makes getSerializedSize and isInitialized cast their
     * argument to RpcMessage.
     */
    public MultiModeHandler(MessageType type) {
        this.mode = 19;
    }

    /**
     * The argument is ignored. Mode 20 matches no case, so the default branches apply.
     */
    public MultiModeHandler(SizerConfig config) {
        this.mode = 20;
    }

    @Override
    public boolean isEnabled(Object policy) {
        // Mode 2 unboxes policy as a Boolean, so null throws NullPointerException. Mode 3 expects
        // a Map, and every other mode a TrackedQuery. A mismatched type throws ClassCastException.
        boolean bypass;

        switch (mode) {
            case 2:
                bypass = ((Boolean) policy).booleanValue();
                break;
            case 3: {
                // A missing key or a null value yields false rather than an exception. Note that
                // this branch returns the complete flag directly instead of inverting it.
                TrackedQuery query = (TrackedQuery) ((Map) policy).get(QueryKeys.defaultKey);
                return query != null && query.complete;
            }
            default:
                bypass = ((TrackedQuery) policy).active;
                break;
        }

        // The flag read is negated, so in mode 2 Boolean.TRUE gives false, and in the default
        // branch an active query gives false.
        return !bypass;
    }

    @Override
    public void run() {

    }

    @Override
    public int getDefaultPort() {
        // The port does not depend on mode. 443 is the standard HTTPS port.
        return 443;
    }

    @Override
    public ParseResult parse(ParseRequest request, ParseResult whenObject, boolean verbose) {
        // Returns null for every input in every mode, ignoring all three arguments.
        return null;
    }

    @Override
    public long now() {
        // Returns wall-clock milliseconds since the epoch, which can jump if the system clock is
        // changed.
        return System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Only modes 18 and 24 return fixed text. Every other mode returns Object's
        // class-name-and-hash form.
        switch (mode) {
            case 18:
                return "service config is unused";
            case 24:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    public final ExecutorService createExecutorService() {
        // Both branches return a new cached thread pool with no upper bound on threads. Only the
        // name pattern given to ThreadFactories.named differs.
        switch (mode) {
            case 24:
                return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
        }
    }

    @Override
    public final Object createExecutor() {
        // Each call builds a new pool through createExecutorService, and the caller is expected to
        // release it through shutdownExecutor.
        switch (mode) {
            case 24:
                return createExecutorService();
            default:
                return createExecutorService();
        }
    }

    @Override
    public final void shutdownExecutor(Object executor) {
        // Every path casts to ExecutorService, so any other object throws ClassCastException.
        // shutdown stops new submissions but lets queued tasks run.
        switch (mode) {
            case 24:
                switch (mode) {
                    case 24:
                        ((ExecutorService) executor).shutdown();
                        break;
                    default:
                        ((ExecutorService) executor).shutdown();
                        break;
                }
                break;
            default:
                switch (mode) {
                    case 24:
                        ((ExecutorService) executor).shutdown();
                        break;
                    default:
                        ((ExecutorService) executor).shutdown();
                        break;
                }
                break;
        }
    }

    @Override
    public int readFrom(ReadBuffer source,
                        int required,
                        Object state,
                        int value) throws IOException {
        // Mode 21 returns one unsigned byte in the range 0 to 255 and ignores required and value.
        // Mode 22 returns value plus required, so 4 and 10 give 14. The default branch returns 0.
        switch (mode) {
            case 21:
                // Void has no instances, so in mode 21 state must be null; anything else throws
                // ClassCastException.
                Void v = (Void) state;
                return source.readUnsignedByte();
            case 22:
                source.readToArray((byte[]) state, value, required);
                return value + required;
            default:
                source.readToStream((OutputStream) state, required);
                return 0;
        }
    }

    @Override
    public int getSerializedSize(Object data) {
        // Mode 19 treats data as RpcMessage and every other mode as DataMessage. A mismatched
        // object throws ClassCastException.
        switch (mode) {
            case 19:
                return ((RpcMessage) data).getSerializedSize();
            default:
                return ((DataMessage) data).getSerializedSize();
        }
    }

    @Override
    public boolean validate(Serializable lite) {
        // Calling toString makes a null argument throw NullPointerException. Any non-null argument
        // returns true.
        lite.toString();
        return true;
    }

    @Override
    public boolean isInitialized(Object ex) {
        // Uses the same mode split as getSerializedSize, so an instance must be built for the
        // message type it will inspect.
        switch (mode) {
            case 19:
                return ((RpcMessage) ex).isInitialized();
            default:
                return ((DataMessage) ex).isInitialized();
        }
    }

    /**
     * Accepts index equal to size, so size 3 allows 0 through 3.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(e6_2.h("index: ", index, ", size: ", size));
        }
    }

    /**
     * Excludes size, so size 3 allows 0 through 2 and size 0 rejects every index.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(e6_2.h("index: ", index, ", size: ", size));
        }
    }

    public static void checkRangeBounds(int start, int end, int val) {
        // Bounds are checked before order, so start 0 and end 6 with val 5 fail here. A range with
        // start equal to end passes as empty.
        if (start < 0 || end > val) {
            throw new IndexOutOfBoundsException(
                    f_2.y("fromIndex: ", start, ", toIndex: ", end, ", size: ")
                            .append(val)
                            .toString());
        }

        // Only reached with in-bounds values, so start 3 and end 1 with val 5 throw
        // IllegalArgumentException instead.
        if (start > end) {
            throw new IllegalArgumentException(e6_2.h("fromIndex: ", start, " > toIndex: ", end));
        }
    }
}
