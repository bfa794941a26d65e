package my.Manager;

import com.quabemex.boot.overwrite.SztyBaseApp;

public class ResManager {
    private static ResManager _instance;

    public static ResManager getInstance() {
        if (_instance == null) {
            _instance = new ResManager();
        }
        return _instance;
    }

    /** The string resource whose numeric id is written in id, e.g. "2131624033". */
    public String getValue(String id) {
        return SztyBaseApp.sApplication.getString(Integer.parseInt(id));
    }
}
