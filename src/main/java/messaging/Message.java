/*
 * Immutable message record. Lombok's @AllArgsConstructor generates one constructor that takes all
 * twelve fields in declaration order.
 */
package messaging;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class Message {
    public final long timestamp;
    public final String title;
    public final String body;
    public final MessageType type;
    public final Platform platform;
    public final String imageUrl;
    public final String link;
    public final int priority;
    public final String channel;
    public final EventType event;
    public final String collapseKey;
    public final String token;
}
