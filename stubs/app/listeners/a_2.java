// Stand-in for a library interface under its shrunk name that the merged ActionCallback implements;
// no caller reaches ActionCallback through it, so it declares nothing.
package app.listeners;

public interface a_2 {
}
