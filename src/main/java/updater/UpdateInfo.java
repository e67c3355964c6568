package updater;

// What the update check answers: the app to offer.
public class UpdateInfo {
    /**
     * fastjson fills this from the key "packageName". It stays null when the key is absent.
     */
    public String packageName;
}
