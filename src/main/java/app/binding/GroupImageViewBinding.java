/*
 * Wraps the shot option panel's views found under an existing root. bind takes a view whose
 * children already come from the merged layout, finds each Group and image by id with
 * ViewBindings.findChildViewById, and passes them to the constructor in a fixed order. getRoot
 * returns that same root, and the Groups let callers show or hide a control together with its
 * label.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * Binding for the burst shot panel (layout_shot_option, merged into ShotOptionView): undo,
 * watermark, camera switch, the layout sheet (ivShotLayout) and the shutter.
 */
public final class GroupImageViewBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final Group groupRestore;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final Group groupReverse;
    @NonNull
    public final Group groupPhotoTemplate;
    @NonNull
    public final AppCompatImageView ivShotLayout;
    @NonNull
    public final AppCompatImageView ivShutter;

    /**
     * groupRestore, groupWatermark, groupReverse and groupPhotoTemplate share a type, so their
     * order must match bind; a swap compiles silently and binds the wrong group.
     */
    public GroupImageViewBinding(@NonNull View root, @NonNull Group groupRestore,
            @NonNull Group groupWatermark, @NonNull Group groupReverse,
            @NonNull Group groupPhotoTemplate, @NonNull AppCompatImageView ivShotLayout,
            @NonNull AppCompatImageView ivShutter) {
        this.root = root;
        this.groupRestore = groupRestore;
        this.groupWatermark = groupWatermark;
        this.groupReverse = groupReverse;
        this.groupPhotoTemplate = groupPhotoTemplate;
        this.ivShotLayout = ivShotLayout;
        this.ivShutter = ivShutter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GroupImageViewBinding bind(@NonNull View root) {
        // ivShotLayout is filled from the view with id iv_photo_template, so code that reaches the
        // layout sheet button by id must use that id rather than one matching the field name.
        return new GroupImageViewBinding(root,
                ViewBindings.findChildViewById(root, R.id.group_restore),
                ViewBindings.findChildViewById(root, R.id.group_watermark),
                ViewBindings.findChildViewById(root, R.id.group_reverse),
                ViewBindings.findChildViewById(root, R.id.group_photo_template),
                ViewBindings.findChildViewById(root, R.id.iv_photo_template),
                ViewBindings.findChildViewById(root, R.id.iv_shutter));
    }
}
