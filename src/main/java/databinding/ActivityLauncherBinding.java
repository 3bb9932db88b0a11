/*
 * Wraps the inflated splash layout's root view. No child is looked up, so this binding does not
 * depend on any id inside the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarolia.zsdksyxj.R;

/**
 * Binding for the launcher's splash screen (activity_launcher), which binds only its root.
 */
public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    public final View root;

    public ActivityLauncherBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches getRoot itself.
        return new ActivityLauncherBinding(inflater.inflate(R.layout.activity_launcher, null, false));
    }
}
