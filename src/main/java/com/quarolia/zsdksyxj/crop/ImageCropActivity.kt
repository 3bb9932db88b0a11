package com.quarolia.zsdksyxj.crop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.CropBinding
import app.clicks.ClickActionRouter
import com.media.picker.ImagePicker
import com.quarolia.zsdksyxj.R
import com.yalantis.ucrop.view.BitmapCropCallback
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Crops the image at extra "extra_uri" to the part the crop view shows. The cropped file's uri comes
 * back under the same extra; the picker that led here is closed with a FinishEvent.
 */
class ImageCropActivity : AppCompatActivity() {
    lateinit var binding: CropBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(getString(R.string.crop_title))
        binding.toolbar.setBackListener { finish() }
        val uri = intent.getParcelableExtra<Uri>("extra_uri") ?: return finish()
        val output = Uri.fromFile(File(cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        binding.cropView.cropImageView.setImageUri(uri, output)
        binding.titleView.setOnClickListener(ClickActionRouter(this, 3))
    }

    /** original keeps the crop at full JPEG quality. */
    fun finishCrop(original: Boolean) {
        binding.cropView.cropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG, if (original) 100 else 80,
            object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                    setResult(RESULT_OK, Intent().putExtra("extra_uri", resultUri))
                    EventBus.getDefault().post(ImagePicker.FinishEvent())
                    finish()
                }

                override fun onCropFailure(t: Throwable) {
                    Toast.makeText(this@ImageCropActivity, R.string.crop_failed, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
