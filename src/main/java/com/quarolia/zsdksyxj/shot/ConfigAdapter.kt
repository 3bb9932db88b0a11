/*
 * RecyclerView adapter that draws a fixed list of LayoutItem rows as four kinds of row: a
 * photo-count header, a layout-mode grid, a category grid and a title. getItemViewType maps each
 * item subclass to an int. onCreateViewHolder inflates the matching layout for that int, and
 * onBindViewHolder casts the holder back and hands it one of the three optional callbacks. The
 * header holder keeps the count within 2..20, writes it back into the item and reports it. While
 * it sets the text itself, it raises suppressWatcher. The two grid holders each build a fresh
 * nested adapter with the item's current selection on every bind.
 */
package com.quarolia.zsdksyxj.shot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsdksyxj.R
import app.binding.SearchInputBinding
import app.model.HeadTypeItem
import app.model.LayoutTypeItem
import app.shot.ui.CountDecrementListener
import app.shot.ui.CountIncrementListener
import app.shot.ui.CursorFocusListener
import ui.EditorActionHandler
import app.shot.ui.HeadTypeAdapter
import app.shot.ui.TypeListAdapter

class ConfigAdapter(
    val items: List<LayoutItem>,
    private val onCountChanged: ((Int) -> Unit)?,
    private val onModeChanged: ((LayoutTypeItem) -> Unit)?,
    private val onCategoryChanged: ((HeadTypeItem) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Types 0..3 must match the cases in onCreateViewHolder. Any other LayoutItem subtype gets -1,
     * and onCreateViewHolder rejects that with an exception.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LayoutItem.Header -> HeaderViewHolder.VIEW_TYPE
            is LayoutItem.TypeItem -> 1
            is LayoutItem.HeadItem -> 2
            is LayoutItem.TitleItem -> 3
            else -> -1
        }
    }

    /**
     * Each cast works only because getItemViewType and onCreateViewHolder pair the same item kind
     * with the same holder class. Each callback is wrapped, so a null listener turns the event
     * into a no-op.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is LayoutItem.Header -> {
                (holder as HeaderViewHolder).setupViews(item) { onCountChanged?.invoke(it) }
            }

            is LayoutItem.TypeItem -> {
                (holder as TypeViewHolder).setupViews(item) { onModeChanged?.invoke(it) }
            }

            is LayoutItem.HeadItem -> {
                (holder as CategoryViewHolder).setupViews(item) { onCategoryChanged?.invoke(it) }
            }

            is LayoutItem.TitleItem -> {
                (holder as TitleViewHolder).setupViews(item)
            }

            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HeaderViewHolder.VIEW_TYPE -> {
                val view = inflater.inflate(
                    R.layout.item_layout_config_header,
                    parent,
                    false
                )
                HeaderViewHolder(view)
            }

            1 -> {
                val view = inflater.inflate(
                    R.layout.item_layout_config_type,
                    parent,
                    false
                )
                TypeViewHolder(view)
            }

            // The category row reuses the mode row's layout; only the holder class and its nested
            // adapter differ.
            2 -> {
                val view = inflater.inflate(
                    R.layout.item_layout_config_type,
                    parent,
                    false
                )
                CategoryViewHolder(view)
            }

            3 -> {
                val view = inflater.inflate(
                    R.layout.item_layout_config_title,
                    parent,
                    false
                )
                TitleViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount() = items.size

    /**
     * Holder for the count row. It binds SearchInputBinding to item_layout_config_header, so that
     * layout must contain every view the binding expects.
     */
    class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * True while the holder itself writes the input text, so programmatic changes can be told
         * apart from typing.
         */
        var suppressWatcher = false
        /**
         * Kept so each bind can remove the previous watcher before adding a new one; otherwise a
         * recycled row would pile up watchers and report each edit several times.
         */
        var watcher: CountTextWatcher? = null
        val binding: SearchInputBinding = SearchInputBinding.bind(itemView)

        fun setupViews(item: LayoutItem.Header, onCountChanged: (Int) -> Unit) {
            // On a rebind the old watcher is still attached at this point, because it is only
            // swapped below, so this setText runs with the flag raised.
            suppressWatcher = true

            binding.input.setText(item.count.toString())
            binding.hint.text = itemView.context.getString(
                R.string.camera_photo, item.count.toString()
            )

            suppressWatcher = false

            // keyboardShown is set from outside when the keyboard opens or closes. When it is open
            // the row keeps editing with the cursor at the end; when it is closed the typed count
            // is committed.
            val focusRequested = item.keyboardShown
            with(binding.input) {
                if (focusRequested) {
                    isCursorVisible = true
                    requestFocus()
                    // Posted so the selection is placed after the current UI-thread work, once the
                    // text set above is in place.
                    this.post {
                        binding.input.setSelection(binding.input.text.length)
                    }
                } else {
                    isCursorVisible = false
                    // Clamping on close means a count left out of range while typing becomes valid
                    // as soon as the keyboard hides, for example 25 becomes 20 with a toast.
                    applyCount(item, onCountChanged)
                    clearFocus()
                }
            }

            with(binding.input) {
                removeTextChangedListener(watcher)
                watcher = CountTextWatcher(this@HeaderViewHolder, item, onCountChanged)
                addTextChangedListener(watcher)

                // The watcher, the focus listener and both buttons all receive this holder, the
                // bound item and the callback, so they act on the same item instance that setCount
                // updates.
                onFocusChangeListener = CursorFocusListener(this@HeaderViewHolder, item, onCountChanged)

                setOnEditorActionListener(EditorActionHandler(this@HeaderViewHolder))
            }

            with(binding.clearButton) {
                // clearButton gets the increment listener here, and sendButton gets the decrement
                // listener below.
                setOnClickListener(CountIncrementListener(this@HeaderViewHolder, item, onCountChanged))
            }

            with(binding.sendButton) {
                setOnClickListener(CountDecrementListener(this@HeaderViewHolder, item, onCountChanged))
            }

            // When the item is disabled, every control is turned off and fullHint becomes visible
            // in their place.
            val enabled = item.enabled
            binding.inputContainer.isEnabled = enabled
            binding.hint.isEnabled = enabled
            binding.clearButton.isEnabled = enabled
            binding.sendButton.isEnabled = enabled
            binding.fullHint.visibility = if (enabled) View.GONE else View.VISIBLE
            binding.input.isEnabled = enabled
        }

        /**
         * Clamps item.count into 2..20 and shows a toast naming the limit whenever the value had
         * to move: 25 becomes 20, 0 becomes 2, and 7 stays 7.
         */
        fun applyCount(item: LayoutItem.Header, onCountChanged: ((Int) -> Unit)?) {
            val current = item.count
            val newValue = when {
                current > 20 -> {
                    Toast.makeText(
                        itemView.context,
                        itemView.context.getString(R.string.camera_photo_limit, 20.toString()),
                        Toast.LENGTH_SHORT
                    ).show()
                    20
                }

                current < 2 -> {
                    Toast.makeText(
                        itemView.context,
                        itemView.context.getString(R.string.camera_photo_min, 2.toString()),
                        Toast.LENGTH_SHORT
                    ).show()
                    2
                }

                else -> current
            }
            // only update if the value or the shown text differs
            if (newValue != current || binding.input.text.toString() != newValue.toString()) {
                // Example: count 7 while the input shows "07" is still rewritten, because the text
                // differs from "7". Count 7 showing "7" makes no call and fires no callback.
                setCount(newValue, item, onCountChanged)
            }
        }

        /**
         * Writes the value into the item, the input and the hint, then reports it. suppressWatcher
         * stays raised across both the text change and the callback and is lowered only after both
         * have returned.
         */
        fun setCount(value: Int, item: LayoutItem.Header, onCountChanged: ((Int) -> Unit)?) {
            suppressWatcher = true
            item.count = value
            binding.input.setText(value.toString())
            binding.hint.text = itemView.context.getString(
                R.string.camera_photo,
                value.toString()
            )
            onCountChanged?.invoke(value)
            suppressWatcher = false
        }
    }

    /**
     * Builds a new grid layout manager and adapter on every bind: four modes fit in one row of
     * four, with the item's current selection. The callback goes to TypeListAdapter unwrapped.
     */
    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val modeRecycler: RecyclerView = itemView.findViewById(R.id.typeRv)

        fun setupViews(item: LayoutItem.TypeItem, onHeadChanged: (LayoutTypeItem) -> Unit) {
            val spanCount = 4 // items per row
            val layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.VERTICAL, false)

            modeRecycler.layoutManager = layoutManager
            // Item animations are turned off, so changes inside the nested grid appear without
            // animation.
            modeRecycler.itemAnimator = null

            val list = arrayListOf<LayoutTypeItem>()
            list.add(LayoutTypeItem.SINGLE)
            list.add(LayoutTypeItem.DOUBLE)
            list.add(LayoutTypeItem.TRIPLE)
            list.add(LayoutTypeItem.Quadruple)

            val selected = item.selected
            modeRecycler.adapter = TypeListAdapter(list, selected, onHeadChanged)
        }
    }

    /**
     * Follows the same pattern as the mode row, but with nine categories in a three-column grid,
     * which gives three rows. The callback is wrapped in CategoryClickHandler before it reaches
     * HeadTypeAdapter.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryRecycler: RecyclerView = itemView.findViewById(R.id.typeRv)

        fun setupViews(item: LayoutItem.HeadItem, onHeadChanged: (HeadTypeItem) -> Unit) {
            val spanCount = 3 // items per row
            val layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.VERTICAL, false)

            categoryRecycler.layoutManager = layoutManager
            categoryRecycler.itemAnimator = null

            val list = arrayListOf<HeadTypeItem>()
            list.add(HeadTypeItem.NONE)
            list.add(HeadTypeItem.ATTENDANCE)
            list.add(HeadTypeItem.ENGINEERING)
            list.add(HeadTypeItem.DUTY_PATROL)
            list.add(HeadTypeItem.MEETING)
            list.add(HeadTypeItem.LIVE)
            list.add(HeadTypeItem.INNER_EXAM)
            list.add(HeadTypeItem.CUSTOMER_VISIT)
            list.add(HeadTypeItem.WORK_REPORT)

            val selected = item.selected
            categoryRecycler.adapter = HeadTypeAdapter(list, selected, CategoryClickHandler(onHeadChanged))
        }
    }

    /**
     * Shows item.title in titleTv. The title row takes no callback and has no input to handle.
     */
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.titleTv)

        fun setupViews(item: LayoutItem.TitleItem) {
            val title = item.title
            titleText.text = title
        }
    }
}
