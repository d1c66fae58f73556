package app.telemetry;

/**
 * A recorded event: when it happened, its payload as JSON, and whether it is still active.
 */
public interface EventData {
    long getTimestampMillis();

    long getElapsedRealtime();

    String toJsonString();

    JsonEvent getPayload();

    byte getFlags();

    boolean isActive();
}
