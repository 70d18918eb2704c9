// Compile-level stand-in for Firebase Installations' token response code (library internals reached only by merged library cases).
package tokens;

public enum TokenStatus {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
