/*
 * Process-wide static switches read by UpdateAgent: forced check, automatic check and silent
 * download.
 */
package unnamed;

public class UpdateConfig {
    /**
     * Defaults are unforced, automatic and not silent; UpdateAgent's entry points overwrite force
     * and silent on every call.
     */
    private static boolean forceUpdate = false ;
    private static boolean autoCheck = true;
    private static boolean silent = false;

    public static void setForceUpdate(boolean forceUpdate) {
        UpdateConfig.forceUpdate = forceUpdate;
    }

    public static boolean isAutoCheck() {
        return autoCheck;
    }


    public static void setSilent(boolean silent){
        UpdateConfig.silent = silent;
    }

    public static boolean isForceUpdate(){
        return forceUpdate;
    }

    public static boolean isSilent(){
        return silent;
    }
}
