/*
 * Event kinds, each carrying a fixed number that getNumber returns; UNKNOWN_EVENT is 0.
 */
package messaging;

import encoding.NumberedEnum;

public enum EventType implements NumberedEnum {

    UNKNOWN_EVENT(0), MESSAGE_DELIVERED(1), MESSAGE_OPEN(2);

    public final int value;
    EventType(int i) {
        this.value = i;
    }
    @Override
    public int getNumber() {
        return value;
    }
}
