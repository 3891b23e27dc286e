package core.dispatch.info;

/**
 * Holds the tasks of one key until holdMillis after the info was made; a negative holdMillis
 * refuses them.
 */
public class TaskInfo {
    private final String key;
    private final String label;
    private final long holdMillis;
    private final long holdEnd;

    public TaskInfo(String key, String label, long holdMillis) {
        this.key = key;
        this.label = label;
        this.holdMillis = holdMillis;
        // The hold is counted from construction: 300 ms gives a holdEnd 300,000,000 ns after the
        // current nanoTime.
        this.holdEnd = System.nanoTime() + holdMillis * 1_000_000L;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRefused() {
        // Refusal depends only on the sign of holdMillis; zero holds nothing.
        return holdMillis < 0;
    }

    /** The System.nanoTime at which the hold ends. */
    public long getHoldEnd() {
        return holdEnd;
    }
}
