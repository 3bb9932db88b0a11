/*
 * Shows a bottom sheet that lists header properties and lets the user toggle each one's
 * visibility, edit its value or add a custom tag. The adapter reads the shared mutable properties
 * list directly. Each toggle, edit or add changes that list, notifies the adapter and then passes
 * the whole list to onUpdate. Editing goes through showPropertyEditor, which sets up the text
 * dialog in one of three ways: for a new tag, a default property or an existing custom tag.
 */
package app.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerImageTextBinding
import app.report.forms.ReportTemplateView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import app.media.DebounceClickListener
import kotlin.jvm.internal.Ref

class PropertyEditorDialog(
    context: Context,
    private val styleView: ReportTemplateView,
    val properties: MutableList<PuzzleHeaderProperty>,
    val onUpdate: (List<PuzzleHeaderProperty>) -> Unit
) : BottomSheetDialog(context, R.style.ReportBottomSheetDialog) {

    /**
     * The binding is inflated lazily on its first use, which happens in init before any views are
     * looked up.
     */
    private val binding by lazy {
        RecyclerImageTextBinding.inflate(layoutInflater)
    }
    /**
     * The adapter is assigned in init; the editor callbacks reach it through the dialog passed to
     * showPropertyEditor.
     */
    lateinit var adapter: PropertyAdapter

    init {
        setContentView(binding.root)

        adapter = PropertyAdapter()
        binding.list.layoutManager = LinearLayoutManager(this.context)
        binding.list.adapter = adapter

        // The add button uses the same DebounceClickListener setup as the row clicks: a fresh
        // LongRef and a 500 ms window.
        binding.btnAddCustom.setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L) { showAddTagDialog() })

        binding.icon.setOnClickListener { dismiss() }
    }

    private fun showAddTagDialog() {
        // Passing null selects the add-tag branch of showPropertyEditor.
        showPropertyEditor(null, this)
    }

    override fun onStart() {
        super.onStart()
        // The sheet view is found by the Material library's id. If it is absent, the default size
        // and state stay in place.
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            // Sheet takes about 55% of the screen height
            val height = (context.resources.displayMetrics.heightPixels * 0.55128205f).toInt()
            val layoutParams = sheet.layoutParams
            layoutParams.height = height
            sheet.layoutParams = layoutParams

            val behavior = BottomSheetBehavior.from(sheet)
            // Expanding makes the sheet open at the full height set above.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    inner class PropertyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = properties.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_puzzle_property_item, parent, false)
            return PropertyViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as PropertyViewHolder
            val item = properties[position]

            // A non-empty date value is parsed as a numeric time string, as written by
            // PuzzleDateUpdater, and formatted; if parsing fails, the raw text is shown. An empty
            // default property shows a hint built from its label, and an empty custom one shows
            // empty text.
            val displayValue = when {
                item.id == "date" && item.value.isNotEmpty() -> {
                    try {
                        val time = item.value.toLong()
                        styleView.formatDate(time)
                    } catch (_: Exception) {
                        item.value
                    }
                }

                item.value.isNotEmpty() -> item.value
                item.isDefault -> App.application.getString(R.string.tip3, item.label)
                else -> item.value
            }

            viewHolder.labelView.text = item.label
            viewHolder.contentView.text = displayValue

            val visible = item.isVisible
            viewHolder.radioButton.isChecked = visible
            // A new listener is attached on every bind and captures this row's item and its
            // position at bind time.
            viewHolder.radioButton.setOnClickListener(
                ItemClickListener(item, this, position, this@PropertyEditorDialog)
            )


            viewHolder.itemView.setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L) {
                // Taps on rows whose isEditable is false do nothing, but the radio button still
                // toggles visibility.
                if (item.isEditable) {
                    showPropertyEditor(item, this@PropertyEditorDialog)
                }
            })
        }

        inner class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val radioButton: RadioButton = view.findViewById(R.id.radioButton)
            val labelView: TextView = view.findViewById(R.id.puzzle_item_label)
            val contentView: TextView = view.findViewById(R.id.puzzle_item_content)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Flips one property's visibility, redraws only its row at the captured position and reports
     * the full list to onUpdate.
     */
    private class ItemClickListener(
        private val item: PuzzleHeaderProperty,
        private val adapter: PropertyAdapter,
        private val position: Int,
        private val dialog: PropertyEditorDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val checked = !item.isVisible
            item.isVisible = checked
            adapter.notifyItemChanged(position)
            dialog.onUpdate(dialog.properties)

        }

    }

    /**
     * Shows a dialog to edit property or add new tag
     */
    fun showPropertyEditor(property: PuzzleHeaderProperty?, dialog: PropertyEditorDialog) {
        // Every callback uses the dialog parameter for its context, list, adapter and onUpdate.
        val textDialog = CustomTextDialog(dialog.context)
        // A new tag gets the id "custom_" plus the current time in milliseconds and has isDefault
        // set to false, so later taps on it go to the modify branch.
        if (property == null) {  // add tag
            CustomTextDialog.configureWithTitle(
                textDialog,
                onSaveCallback = { title, content ->
                    dialog.properties.add(
                        PuzzleHeaderProperty(
                            id = "custom_" + System.currentTimeMillis(),
                            label = title,
                            value = content,
                            isDefault = false
                        )
                    )
                    dialog.adapter.notifyDataSetChanged()
                    dialog.onUpdate(dialog.properties)
                },
            )
        } else if (property.isDefault) {
            // For a default property the label stays fixed. Only the value is edited, up to
            // contentWordLimit, and the hint is the same one the list shows for an empty value.
            textDialog.configure(
                dialogName = property.label,
                curContent = property.value,
                contentHint = App.application.getString(R.string.tip3, property.label),
                maxLen = property.contentWordLimit,
                onSaveCallback = { _, newContent ->
                    property.value = newContent
                    dialog.adapter.notifyDataSetChanged()
                    dialog.onUpdate(dialog.properties)
                },
            )
        } else {  // modify tag
            // A custom tag can change both its label and its value and can be deleted;
            // RemoveFieldAction and UpdateFieldTextAction handle those actions.
            CustomTextDialog.configureWithTitle(
                textDialog,
                curTitle = property.label,
                curContent = property.value,
                onDelete = RemoveFieldAction(property, dialog),
                onSaveCallback = UpdateFieldTextAction(property, dialog),
            )
        }
        textDialog.show()
    }
}
