// Stand-in for a play-services client's request factory under the shrunk name ClientDispatcher
// implements (reached only by merged library cases).
package requests;

public interface RequestFactory {
    Request createRequest(api.ApiKey apiKey, String name);
}
