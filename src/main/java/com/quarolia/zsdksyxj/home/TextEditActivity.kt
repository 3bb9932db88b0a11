package com.quarolia.zsdksyxj.home

import android.view.View
import app.base.BaseActivity2
import app.clicks.ClickDispatcher
import app.binding.InputToolbarBinding
import com.quarolia.zsdksyxj.R

/**
 * Edits the text of one watermark part. It gets the extras "type" (the part's index) and "value";
 * "done" returns "type", "value" and whether the text was "modified".
 */
class TextEditActivity : BaseActivity2() {
    val binding by lazy { InputToolbarBinding.inflate(layoutInflater) }
    var originalText = ""

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.toolbar.setTitle(getString(R.string.watermark_edit_text))
        originalText = intent.getStringExtra("value").orEmpty()
        binding.editText.setText(originalText)
        binding.editText.setSelection(binding.editText.length())
        binding.titleText.setOnClickListener(ClickDispatcher(this, 3))
    }
}
