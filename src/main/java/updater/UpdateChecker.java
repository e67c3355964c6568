package updater;

// MainActivity's update check. Its address is not in the code (a placeholder here), so the request fails quietly.
public class UpdateChecker {
    /**
     * Nothing here sets it, so it reads false until assigned elsewhere.
     */
    public static boolean initialized;
    public static String updateUrl = "UPDATE_URL_PLACEHOLDER";

    /**
     * onCheckResult gets the raw body, onUpdateFound the parsed info.
     */
    public interface Callback {
        void onCheckResult(String version);

        void onUpdateFound(UpdateInfo info);
    }
}
