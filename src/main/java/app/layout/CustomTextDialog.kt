/*
 * A bottom-sheet dialog for entering a title and text, set up through plain properties that are
 * copied into the inflated views on each show(). Callers first fill the properties, through
 * configure for new content or configureWithTitle for editing, and then call show(). onCreate runs
 * on the first show and wires the window layout, the button listeners, the text watchers and the
 * show listener that adapts the sheet to insets and the keyboard. savedBottomPadding is shared
 * with that show listener, which fills it once.
 */
package app.layout

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import app.binding.CustomTextDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.subscribe.ui.ActionClickListener
import app.subscribe.ui.ButtonClickListener
import app.subscribe.ui.MultiClickListener
import app.subscribe.ui.SecondaryClickListener
import app.ui.ClickHandler
import app.layout.CharCountUpdater as EventTracker

class CustomTextDialog(context: Context) : BottomSheetDialog(
    context,
    R.style.TransparentBottomSheetDialog
) {

    val binding by lazy {
        CustomTextDialogBinding.inflate(layoutInflater)
    }

    val maxTitleLength = 30
    /**
     * Used as the length filter on the content field and as the denominator of the counter, as in
     * "0/500".
     */
    var maxContentLength = 500
    var onSaveCallback: ((title: String, content: String) -> Unit)? = null
    var onDeleteCallback: (() -> Unit)? = null

    // 设置弹窗显示名称
    var dialogName = ""

    // 是否为新建内容
    var isNewContent: Boolean = false

    // 是否显示详细的标题/说明文字/删除按钮
    var isContentVisible = false
    var isDeleteVisible = false

    var title = ""
    var content = ""

    // 内容的 Hint 文字
    var contentHint: String = ""

    // 保存原始的 paddingBottom
    var savedBottomPadding: Int? = null

    /**
     * 配置为新建模式
     */
    fun configure(
        dialogName: String,
        curContent: String,
        contentHint: String,
        maxLen: Int,
        onSaveCallback: (title: String, content: String) -> Unit
    ) {
        // Puts the dialog in new-content mode: the title starts blank, and the title and
        // description labels and the delete button are hidden.
        this.apply {
            this.dialogName = dialogName
            isNewContent = true
            title = ""
            content = curContent
            this.contentHint = contentHint
            maxContentLength = maxLen
            this.onSaveCallback = onSaveCallback
            isContentVisible = false
            isDeleteVisible = false
        }
    }

    /**
     * 配置为编辑模式
     */
    companion object {
        const val DEFAULT_VALUE = 0
        fun configureWithTitle(
            dialog: CustomTextDialog,
            curTitle: String = "",
            curContent: String = "",
            onDelete: (() -> Unit)? = null,
            onSaveCallback: (title: String, content: String) -> Unit
        ) {
            // Puts the dialog in edit mode, with the name taken from a string resource and an
            // empty hint. The delete button shows only when onDelete is given, so passing null
            // leaves it hidden.
            dialog.apply {
                dialogName = context.getString(R.string.str_custom_content)
                isNewContent = false
                title = curTitle
                content = curContent
                contentHint = ""
                this.onSaveCallback = onSaveCallback
                isContentVisible = true
                isDeleteVisible = onDelete != null
                onDeleteCallback = onDelete
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The window takes the full width, wraps its height and sits at the bottom. The soft input
        // mode stops it from resizing for the keyboard, which leaves keyboard spacing to the
        // insets handling set up below.
        window?.apply {
            // 设置背景透明
            setBackgroundDrawableResource(android.R.color.transparent)

            // 设置宽度匹配屏幕，高度自适应，初始位置在底部
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params

            // 设置输入模式，窗口不随键盘调整
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        // 监听点击事件
        binding.btnSave.setOnClickListener(MultiClickListener(2, this))
        binding.btnCancel.setOnClickListener(SecondaryClickListener(this, 4))
        binding.btnDelete.setOnClickListener(ActionClickListener(3, this))
        binding.btnConfirm.setOnClickListener(ClickHandler(3, this))
        binding.btnExtra.setOnClickListener(ButtonClickListener(4, this))

        // 监听内容长度
        binding.etContent.addTextChangedListener(TextLengthWatcher(EventTracker(this)))
        // Each field gets a watcher that wraps a different action built on this dialog.
        binding.etTitle.addTextChangedListener(TextLengthWatcher(ClearTitleVisibilityAction(this)))

        // 使用 WindowInsets API 适配边衬
        window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // 监听底部弹窗显示完成后的 Insets 变化
            setOnShowListener(BottomSheetShowListener(this))
        }
    }

    override fun show() {
        // super.show() runs onCreate on the first call, so the binding is attached before the
        // fields below are copied into it. Properties changed after show() reach the views only on
        // the next show.
        super.show()

        binding.apply {
            // 设置显示的名称
            tvDialogName.text = dialogName
            // 是否显示"隐藏"按钮
            viewHidden.visibility = if (isNewContent) View.GONE else View.VISIBLE
            // 设置"报告标题"，"说明文字"，"删除"的显示状态
            tvTitle.visibility = if (isContentVisible) View.VISIBLE else View.GONE
            tvContent.visibility = if (isContentVisible) View.VISIBLE else View.GONE
            btnDelete.visibility = if (isDeleteVisible) View.VISIBLE else View.GONE
            // 设置文字长度
            etTitle.filters = arrayOf(InputFilter.LengthFilter(maxTitleLength))
            // Filters are set before setText, and TextView applies its filters in setText, so
            // over-long text is cut. With maxContentLength 500, content of 620 characters shows
            // 500 and the counter reads 500/500.
            etContent.filters = arrayOf(InputFilter.LengthFilter(maxContentLength))
            // 设置文本内容
            etTitle.setText(title)
            etContent.setText(content)
            // 光标位置
            etTitle.setSelection(etTitle.text.length)
            etContent.setSelection(etContent.text.length)
            // 更新字符计数
            tvCount.text = "${etContent.text.length}/$maxContentLength"
            // 设置 Hint 文字
            if (contentHint.isNotEmpty()) {
                // An empty hint leaves the hint from the layout or from an earlier show in place,
                // which is always the case in edit mode.
                etContent.hint = contentHint
            }
        }
    }

}
