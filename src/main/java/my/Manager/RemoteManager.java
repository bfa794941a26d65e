package my.Manager;

import com.quabemex.boot.utils.ThreadUtil;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** The channel config. Its values are "+"-separated numbers, e.g. "100+30" for interstitial1. */
public class RemoteManager {
    public static final String TAG = "MMAdRemoteManager";
    private static RemoteManager _instance;
    /** The object under the game's name; empty until the config has loaded. */
    public JSONObject codeValueDictionary = new JSONObject();
    private final Random random = new Random();

    public static RemoteManager getInstance() {
        if (_instance == null) {
            _instance = new RemoteManager();
        }
        return _instance;
    }

    /** Reads config.url, else httpcUrl; onLoaded runs on the main thread, also after a failed load. */
    public void init(String gameName, Runnable onLoaded) {
        String url = System.getProperty("config.url", AdManager.getInstance().httpcUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    codeValueDictionary = new JSONObject(json).getJSONObject(gameName);
                    LogTool.d(TAG, "config loaded: " + codeValueDictionary);
                } catch (Exception e) {
                    LogTool.e("config load failed: " + url + " " + e);
                }
                ThreadUtil.postDelayed(onLoaded, 0);
            }
        }).start();
    }

    private String[] fields(String key) {
        String value = codeValueDictionary.optString(key).trim();
        return value.isEmpty() ? new String[0] : value.split("\\+");
    }

    public int getcodeValue0(String key) {
        String[] fields = fields(key);
        return fields.length > 0 ? Integer.parseInt(fields[0].trim()) : 0;
    }

    public boolean getcodeValue0Random(String key) {
        return chance(key, 0);
    }

    public boolean getcodeValue1Random(String key) {
        return chance(key, 1);
    }

    /** The field at index as a percent chance: 0 never passes, 100 always; false when absent. */
    private boolean chance(String key, int index) {
        String[] fields = fields(key);
        return fields.length > index && Integer.parseInt(fields[index].trim()) > random.nextInt(100);
    }
}
