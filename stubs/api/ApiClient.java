// Compile-level stand-in for a Play services API client under the name the code uses (library
// internals reached only by merged library cases).
package api;

import clients.Client;

public interface ApiClient extends Client {
}
