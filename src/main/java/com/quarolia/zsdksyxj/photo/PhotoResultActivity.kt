/*
 * Reads the album Uri from the intent extra EXTRA_URI and loads it with Glide into the image view;
 * the back button closes the screen. start is the way in and puts the Uri under that extra.
 */
package com.quarolia.zsdksyxj.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.base.BaseActivity2
import com.bumptech.glide.Glide
import com.quarolia.zsdksyxj.R

/**
 * Shows a photo the camera screen has just saved to the album.
 */
class PhotoResultActivity : BaseActivity2() {
    /**
     * The lazy read runs on first use in initView; an intent without the extra leaves uri null.
     */
    @Suppress("DEPRECATION")
    val uri: Uri? by lazy { intent.getParcelableExtra<Uri>(EXTRA_URI) }

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_take_photo_result, null)

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        Glide.with(this).load(uri).into(findViewById<ImageView>(R.id.iv_photo))
    }

    companion object {
        const val EXTRA_URI = "uri"

        @JvmStatic
        fun start(context: Context, uri: Uri) {
            context.startActivity(Intent(context, PhotoResultActivity::class.java).putExtra(EXTRA_URI, uri))
        }
    }
}
