package unnamed;

/**
 * Settings of the app's event bus, Cache.
 */
public class CacheConfig {
    public static final CacheConfig DEFAULT = new CacheConfig();
}
