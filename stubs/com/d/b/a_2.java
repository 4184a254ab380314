// Stand-in for the root check that the app's original build took from a library no registry
// serves: it looks for the su binary where root tools install it outside the system folders.
package com.d.b;

import java.io.File;

public class a_2 {

    public static boolean a() {
        for (String path : new String[]{"/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
