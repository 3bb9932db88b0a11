/*
 * Binds dialog_watermark_edit: a ConstraintLayout sheet with a close button, a RecyclerView, a
 * title and a subtitle. inflate inflates without a parent and passes the root straight to bind.
 * bind looks up the four children and builds the binding.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import com.quarolia.zsdksyxj.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class RecyclerTextBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FontTextView titleView;
    @NonNull
    public final FontTextView subtitleView;

    /**
     * The sheet's close button.
     */
    @NonNull
    public final ImageView closeView;

    /**
     * Parameter order differs from field order: closeView comes second here though it is declared
     * last, and bind follows this parameter order.
     */
    public RecyclerTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeView, @NonNull RecyclerView recyclerView, @NonNull FontTextView titleView, @NonNull FontTextView subtitleView){
        this.closeView = closeView;
        this.root=root;
        this.recyclerView=recyclerView;
        this.titleView=titleView;
        this.subtitleView=subtitleView;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container layout params, and inflate returns the
        // ConstraintLayout root itself.
        return bind(inflater.inflate(R.layout.dialog_watermark_edit, null, false));
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        // close_view must come right after the root cast. title_view and subtitle_view both go to
        // FontTextView parameters, so swapping them would still compile.
        return new RecyclerTextBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.close_view),
                RequiredViews.find(rootView, R.id.recyclerView),
                RequiredViews.find(rootView, R.id.title_view),
                RequiredViews.find(rootView, R.id.subtitle_view));
    }
}
