/*
 * Message kinds, each with a fixed number that getNumber returns; UNKNOWN is 0.
 */
package messaging;

import encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0), DATA_MESSAGE(1), TOPIC(2), DISPLAY_NOTIFICATION(3);
    public final int value;
    MessageType(int i){
        this.value = i;
    }
    @Override
    public int getNumber() {
        return value;
    }
}
