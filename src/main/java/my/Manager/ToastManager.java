/*
 * A lazily created singleton that shows short toasts with the application object from SztyBaseApp.
 * It therefore needs SztyBaseApp.onCreate to have set sApplication first.
 */
package my.Manager;

import android.widget.Toast;

import com.quabemex.boot.overwrite.SztyBaseApp;

public class ToastManager {
    private static ToastManager _instance;

    public static ToastManager getInstance() {
        if (_instance == null) {
            _instance = new ToastManager();
        }
        return _instance;
    }

    public void show(String msg) {
        Toast.makeText(SztyBaseApp.sApplication, msg, Toast.LENGTH_SHORT).show();
    }
}
