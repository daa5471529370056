package unnamed;

import java.util.Map;

/**
 * Receives the collected parameters as string keys mapped to string values.
 */
public interface ParamsReceiver {
    /**
     * Called with the collected parameter map.
     */
    void onParamsReady(Map<String, String> params);
}
