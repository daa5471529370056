package unnamed;

/**
 * Hands views the app's one event bus.
 */
public class EventBusProvider {
    private final Cache bus;

    public EventBusProvider(Cache bus) {
        this.bus = bus;
    }

    public Cache getBus() {
        return bus;
    }

    public Cache getEventBus() {
        return bus;
    }
}
