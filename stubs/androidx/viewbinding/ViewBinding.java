// Stand-in for androidx.databinding:viewbinding, which the registry does not serve: its one interface.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
