/*
 * Holds typed references to the views of the activity_web_client layout: a LinearLayout root, the
 * back image, the title text, a progress bar and a FrameLayout. inflate builds the tree with no
 * parent and looks up each child through find. find throws a NullPointerException naming the
 * missing id, so a layout that drops one of these ids fails as soon as it is inflated.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.subscribe.R;

public final class ActivityWebClientBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout webContent;

    public ActivityWebClientBinding(@NonNull LinearLayout root, @NonNull ImageView back, @NonNull TextView title,
                                    @NonNull ProgressBar progress, @NonNull FrameLayout webContent) {
        this.root = root;
        this.back = back;
        this.title = title;
        this.progress = progress;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so whoever uses the binding must attach getRoot to a window or
        // container itself.
        View view = inflater.inflate(R.layout.activity_web_client, null, false);
        // The root is cast to LinearLayout, so any other root element in the layout throws
        // ClassCastException here.
        return new ActivityWebClientBinding((LinearLayout) view, find(view, R.id.back), find(view, R.id.title),
                find(view, R.id.progress), find(view, R.id.webContent));
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}
