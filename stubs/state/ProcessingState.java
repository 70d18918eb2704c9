// Compile-level stand-in for a library parsing-step interface (library internals reached only by merged library cases).
package state;

import parsing.ParseRequest;
import parsing.ParseResult;

public interface ProcessingState {
    ParseResult parse(ParseRequest request, ParseResult whenObject, boolean verbose);

    void run();
}
