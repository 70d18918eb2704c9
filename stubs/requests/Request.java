// Stand-in for a play-services client's request under the shrunk name ClientDispatcher builds (reached
// only by merged library cases).
package requests;

public class Request {
    public final Object client;
    public final api.ApiKey apiKey;
    public final String name;
    public final int kind;

    public Request(Object client, api.ApiKey apiKey, String name, int kind) {
        this.client = client;
        this.apiKey = apiKey;
        this.name = name;
        this.kind = kind;
    }
}
