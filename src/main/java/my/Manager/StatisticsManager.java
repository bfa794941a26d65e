package my.Manager;

import java.util.Map;

/** Event statistics. No analytics service is configured, so each event is recorded in the log. */
public class StatisticsManager {
    public static final String TAG = "MMAdStatisticsManager";
    private static StatisticsManager _instance;

    public static StatisticsManager getInstance() {
        if (_instance == null) {
            _instance = new StatisticsManager();
        }
        return _instance;
    }

    public void onEventValue(String eventId, Map<String, String> map, int value) {
        LogTool.d(TAG, "onEventValue: " + eventId + " " + map + " " + value);
    }
}
