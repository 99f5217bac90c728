// Stand-in for the TastyToast library: the framework's Toast.
package tastytoastwrapper;

import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class tastytoastWrapper {
    /**
     * All kinds look alike, unlike TastyToast's styled toasts.
     */
    private static void show(String text) {
        Toast.makeText(BA.applicationContext, text, Toast.LENGTH_LONG).show();
    }

    public void showSuccessToast(String text) {
        show(text);
    }

    public void showWarningToast(String text) {
        show(text);
    }

    public void showErrorToast(String text) {
        show(text);
    }
}
