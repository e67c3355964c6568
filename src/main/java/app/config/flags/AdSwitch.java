package app.config.flags;

// Whether the ad networks are asked for ads at all.
public class AdSwitch {
    /**
     * Starts true. It is static and not final, so one change applies everywhere.
     */
    public static boolean enabled = true;
}
