/*
 * Callback that receives a Bundle together with a String key.
 */
package callback;

import android.os.Bundle;

public interface KeyedBundleCallback {
    void onKeyedBundle(Bundle bundle, String key);
}
