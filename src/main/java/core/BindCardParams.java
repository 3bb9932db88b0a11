/*
 * The only way to build this binding is bind, because the constructor is private. bind casts the
 * given view to FrameLayout, so passing a different root type throws ClassCastException. The
 * constructor then fills every field with one lookup each, so the binding holds the views that
 * were in the tree at bind time.
 */
package core;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.R;

/** Binding of the SMS login's code page (pl_frag_input_verify_layout). */
public final class BindCardParams implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final LinearLayout llContainer;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvTitle;
    @NonNull public final LinearLayout llVerifyParent;
    @NonNull public final TextView tvPhoneInfo;
    @NonNull public final LinearLayout llInputVerifyArea;
    @NonNull public final LinearLayout llInputArea;
    @NonNull public final EditText etInputVerify;
    @NonNull public final TextView tvResetGetVerify;
    @NonNull public final TextView btnGetSubmit;
    @NonNull public final View viewHolder;

    private BindCardParams(@NonNull FrameLayout root) {
        this.root = root;
        // findViewById searches the whole subtree under root, so these ids may sit at any depth. A
        // view added after bind is not picked up, because nothing looks them up again.
        llContainer = root.findViewById(R.id.ll_container);
        ivClose = root.findViewById(R.id.iv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        llVerifyParent = root.findViewById(R.id.ll_verify_parent);
        tvPhoneInfo = root.findViewById(R.id.tv_phone_info);
        llInputVerifyArea = root.findViewById(R.id.ll_input_verify_area);
        llInputArea = root.findViewById(R.id.ll_input_area);
        etInputVerify = root.findViewById(R.id.et_input_verify);
        tvResetGetVerify = root.findViewById(R.id.tv_reset_get_verify);
        btnGetSubmit = root.findViewById(R.id.btn_get_submit);
        viewHolder = root.findViewById(R.id.view_holder);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BindCardParams bind(@NonNull View view) {
        return new BindCardParams((FrameLayout) view);
    }
}
