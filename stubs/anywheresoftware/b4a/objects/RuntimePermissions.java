// Stand-in for the B4A runtime: runtime permissions. The answer to a request arrives through the
// activity's onRequestPermissionsResult.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
        else ba.activity().requestPermissions(new String[] {permission}, 1);
    }
}
