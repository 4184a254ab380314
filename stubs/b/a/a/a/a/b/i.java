// Stand-in for the root check that the app's original build took from a library no registry
// serves: it looks for the su binary in the folders where Android keeps system binaries.
package b.a.a.a.a.b;

import android.content.Context;

import java.io.File;

public class i {

    public static boolean g(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
