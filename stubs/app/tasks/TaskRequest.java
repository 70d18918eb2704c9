// Stand-in for a library's queued request (internals reached only by the request-submit case of the
// merged ActionCallback).
package app.tasks;

public class TaskRequest {
}
