/*
 * Holds a token string, its expiration timestamp and a TokenStatus as an immutable value, compared
 * and hashed over all three fields; the token and status may be null. The static createEmpty
 * returns an AppPreferences constructed with 24 and its secondary field set to 0, not a
 * TokenResult.
 */
package auth;

import app.memory.util.AppPreferences;
import tokens.TokenStatus;

/**
 * <p>Token with its expiration timestamp and the response code of the token request.</p>
 */

public final class TokenResult {

    public final TokenStatus responseCode;

    public final String token;
    public final long   expirationTimestamp;

    public TokenResult(
            String token,
            long tokenExpirationTimestamp,
            TokenStatus responseCode) {
        this.token = token;
        this.expirationTimestamp = tokenExpirationTimestamp;
        this.responseCode          = responseCode;
    }

    public static AppPreferences createEmpty() {
        final AppPreferences result = new AppPreferences(24);
        result.secondary = 0L;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            // Null-safe on token and status: two results with null tokens are equal when their
            // timestamps and statuses match.
            return (this.token == null ? that.token == null : this.token.equals(that.token))
                   && this.expirationTimestamp == that.expirationTimestamp
                   && (this.responseCode == null ? that.responseCode == null : this.responseCode.equals(that.responseCode));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the 1000003 multiply-xor chain; the long timestamp is reduced by
        // xoring its high 32 bits into the low ones before the int cast, so 0x100000001
        // contributes 1 ^ 1 = 0. Fields equal under equals give equal hashes, provided
        // TokenStatus's hashCode agrees with its equals.
        return  ((((1000003)
                                ^ (token == null ? 0 : token.hashCode())
                  ) * 1000003)
                 ^
                 (int) (expirationTimestamp >>> 32 ^ expirationTimestamp)
                ) * 1000003
               ^
               (responseCode == null ? 0 : responseCode.hashCode());
    }

    @Override
    public final String toString() {
        return "TokenResult{"
               + "token="
               + this.token
               + ", "
               + "tokenExpirationTimestamp="
               + this.expirationTimestamp
               + ", "
               + "responseCode="
               + this.responseCode
               + "}";
    }

}
