// Compile-level stand-in for a library internal (reached only by merged library cases): the parse
// hook MultiModeHandler's library case implements.
package quotes;

import parsing.ParseRequest;
import parsing.ParseResult;

public interface QuoteAdapter {
    ParseResult parse(ParseRequest request, ParseResult whenObject, boolean verbose);
}
