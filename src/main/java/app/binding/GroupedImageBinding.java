/*
 * Gathers the record option panel's controls from a root that already holds the merged layout.
 * bind looks up three Groups and three widgets by id with ViewBindings.findChildViewById and
 * passes them to the constructor, which stores them unchanged. getRoot returns the root passed in,
 * and callers show or hide each option as a unit through its Group.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * Binding for the video mode panel (layout_record_option, merged into RecordOptionView): the
 * watermark option, the pause option shown while recording (firstImage and captionText), the
 * camera switch and the shutter.
 */
public final class GroupedImageBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final Group groupPause;
    @NonNull
    public final Group groupSwitch;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatImageView ivShutter;

    /**
     * groupWatermark, groupPause and groupSwitch are all Group, so the argument order must match
     * bind exactly or the fields silently point at the wrong groups.
     */
    public GroupedImageBinding(@NonNull View root, @NonNull Group groupWatermark,
            @NonNull Group groupPause, @NonNull Group groupSwitch,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatTextView captionText,
            @NonNull AppCompatImageView ivShutter) {
        this.root = root;
        this.groupWatermark = groupWatermark;
        this.groupPause = groupPause;
        this.groupSwitch = groupSwitch;
        this.firstImage = firstImage;
        this.captionText = captionText;
        this.ivShutter = ivShutter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GroupedImageBinding bind(@NonNull View root) {
        // The ids, not the field names, decide the views: firstImage comes from iv_pause and
        // captionText from tv_pause, so changing either lookup changes what the pause option
        // shows.
        return new GroupedImageBinding(root,
                ViewBindings.findChildViewById(root, R.id.group_watermark),
                ViewBindings.findChildViewById(root, R.id.group_pause),
                ViewBindings.findChildViewById(root, R.id.group_switch),
                ViewBindings.findChildViewById(root, R.id.iv_pause),
                ViewBindings.findChildViewById(root, R.id.tv_pause),
                ViewBindings.findChildViewById(root, R.id.iv_shutter));
    }
}
