package my.Manager;

import java.util.Map;

/** Event statistics. No analytics service is configured, so each event is recorded in the log. */
public class TJManager {
    public static final String TAG = "MMAdTJManager";
    private static TJManager _instance;

    public static TJManager getInstance() {
        if (_instance == null) {
            _instance = new TJManager();
        }
        return _instance;
    }

    public void onEventValue(String eventId, Map<String, String> map, int value) {
        LogTool.d(TAG, "onEventValue: " + eventId + " " + map + " " + value);
    }
}
