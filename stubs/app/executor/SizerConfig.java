// Stand-in for a library config handed to MultiModeHandler (which keeps only its mode, not the config).
package app.executor;

public class SizerConfig {
}
