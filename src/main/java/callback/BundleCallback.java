/*
 * Single-method callback that receives a Bundle.
 */
package callback;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
