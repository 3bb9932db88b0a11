/*
 * Collects the views of the photo option panel after its layout is merged into a host ViewGroup.
 * inflate adds the layout's children straight into parent, then finds each needed view among them
 * with ViewBindings.findChildViewById and wraps them together, with parent itself serving as the
 * root. Callers show or hide whole sets of controls through the ConstraintLayout Group fields and
 * handle the shutter and back arrow through the image fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsdksyxj.R;

/**
 * Binding for the photo mode panel (layout_take_photo_option, merged into TakePhotoOptionView):
 * the normal row of options, the filter-mode row with its back arrow, and the shutter.
 */
public final class GroupImagePairBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View layoutNormal;
    @NonNull
    public final View layoutFilter;
    @NonNull
    public final View layoutShutter;
    @NonNull
    public final AppCompatImageView ivShutter;
    @NonNull
    public final AppCompatImageView ivBack;
    /** The filter-mode back arrow under the name TakePhotoOptionView gives it. */
    @NonNull
    public final AppCompatImageView flashImage;
    @NonNull
    public final Group groupWatermark;
    @NonNull
    public final Group groupFilter;
    @NonNull
    public final Group groupReverse;
    @NonNull
    public final Group groupTeam;
    @NonNull
    public final Group groupPhotoAlbum;

    /**
     * The Group parameters all share one type, so their order here must match the lookups in
     * inflate; a swap compiles but ties a field to the wrong group.
     */
    public GroupImagePairBinding(@NonNull View root, @NonNull View layoutNormal,
            @NonNull View layoutFilter, @NonNull View layoutShutter,
            @NonNull AppCompatImageView ivShutter, @NonNull AppCompatImageView ivBack,
            @NonNull Group groupWatermark, @NonNull Group groupFilter, @NonNull Group groupReverse,
            @NonNull Group groupTeam, @NonNull Group groupPhotoAlbum) {
        this.root = root;
        this.layoutNormal = layoutNormal;
        this.layoutFilter = layoutFilter;
        this.layoutShutter = layoutShutter;
        this.ivShutter = ivShutter;
        this.ivBack = ivBack;
        // flashImage and ivBack refer to the same view object, so a listener, image or visibility
        // set through one is seen through the other.
        this.flashImage = ivBack;
        this.groupWatermark = groupWatermark;
        this.groupFilter = groupFilter;
        this.groupReverse = groupReverse;
        this.groupTeam = groupTeam;
        this.groupPhotoAlbum = groupPhotoAlbum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates the panel's children into parent (the layout's root is a merge tag). */
    @NonNull
    public static GroupImagePairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null root and no attachToRoot flag, LayoutInflater attaches the merged
        // children to parent, which a merge layout needs; the returned view is parent itself, so
        // it is not kept.
        inflater.inflate(R.layout.layout_take_photo_option, parent);
        // The lookups run on parent because merged views have no root of their own;
        // findChildViewById checks each direct child of parent and that child's descendants for
        // the id.
        return new GroupImagePairBinding(parent,
                ViewBindings.findChildViewById(parent, R.id.layout_normal),
                ViewBindings.findChildViewById(parent, R.id.layout_filter),
                ViewBindings.findChildViewById(parent, R.id.layout_shutter),
                ViewBindings.findChildViewById(parent, R.id.iv_shutter),
                ViewBindings.findChildViewById(parent, R.id.iv_back),
                ViewBindings.findChildViewById(parent, R.id.group_watermark),
                ViewBindings.findChildViewById(parent, R.id.group_filter),
                ViewBindings.findChildViewById(parent, R.id.group_reverse),
                ViewBindings.findChildViewById(parent, R.id.group_team),
                ViewBindings.findChildViewById(parent, R.id.group_photo_album));
    }
}
