package utils;

import app.memory.util.BackgroundHelper;

/** The app's shared settings (articles collection, load limits) under the name some screens use. */
public abstract class Constants extends BackgroundHelper {

    /**
     * Abstract with a private constructor: never instantiated, used through inherited statics.
     */
    private Constants() {
    }
}
