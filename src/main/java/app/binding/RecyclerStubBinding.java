/*
 * Holds a ConstraintLayout root, a ViewStub, a RecyclerView and the binding of an included layout,
 * LinearContainerBinding. It has no factory method, so its creator must build the included binding
 * first and pass it in.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerStubBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    /**
     * Holds the stub itself; after ViewStub.inflate the stub leaves the hierarchy, and the
     * inflated view is only available from that call's return value.
     */
    @NonNull
    public final ViewStub viewStub;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearContainerBinding includedBinding;

    public RecyclerStubBinding(@NonNull ConstraintLayout root, @NonNull ViewStub viewStub, @NonNull RecyclerView recyclerView, @NonNull LinearContainerBinding includedBinding){
        this.root=root;
        this.viewStub=viewStub;
        this.recyclerView=recyclerView;
        this.includedBinding=includedBinding;
    }
    @Override
    @NonNull
    public View getRoot(){
        return root;
    }
}
