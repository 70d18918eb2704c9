// Compile-level stand-in for AbstractResolvableFuture.Failure under its shrunk name (library
// internals reached only by merged library cases): the exception a future failed with.
package l0;

public final class c_2 {
    public final Throwable a;

    public c_2(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException("exception");
        }
        this.a = exception;
    }
}
