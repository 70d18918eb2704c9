/*
 * Client platforms, each with a fixed number that getNumber returns; UNKNOWN_OS is 0.
 */
package messaging;

import encoding.NumberedEnum;

public enum Platform implements NumberedEnum  {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    public final int value;
    Platform(int i){
        this.value = i;
    }
    @Override
    public int getNumber() {
        return value;
    }
}
