/*
 * Supplies banner pages that show each entry's music cover, with a bundled image used when no path
 * is set. onCreateHolder builds a full-size ImageView whose scaling depends on isCrop. onBindView
 * then picks the source through getImageSource and loads it into that view with Glide.
 */
package cn.talvilio.sleep.adapter

import com.bumptech.glide.Glide

import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import cn.talvilio.sleep.R
import cn.talvilio.sleep.entity.SrcMusicEntity

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.util.BannerUtils

class MusicBannerAdapter(data: List<SrcMusicEntity>, isCrop: Boolean = true) :
    BannerImageAdapter<SrcMusicEntity>(data) {
    /**
     * Exposes the list given to the constructor, which is the same list handed to the base class.
     */
    val data: List<SrcMusicEntity>
    private val isCrop: Boolean

    init {
        this.data = data
        this.isCrop = isCrop
    }

    private fun getImageSource(model: SrcMusicEntity): Any {
        // TextUtils.isEmpty is true for both null and empty strings, so either case gets the
        // fallback drawable id.
        if (!TextUtils.isEmpty(model.music.bigImagePath)) {
            return model.music.bigImagePath
        }
        return R.mipmap.ic_floorplan
    }

    override fun onBindView(
        holder: BannerImageHolder?,
        data: SrcMusicEntity?,
        position: Int,
        size: Int
    ) {
        // A null holder or null data skips the bind and leaves the view unchanged.
        if (data != null && holder != null) {
            Glide.with(holder.itemView).load(getImageSource(data)).into(holder.imageView)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Cropped pages fill and clip the image, and get 20-unit rounded corners on API 21 and
        // above. Otherwise FIT_XY stretches the whole image to the page.
        if (isCrop) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BannerUtils.setBannerRound(imageView, 20f)
            }
        } else {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }
        return BannerImageHolder(imageView)
    }
}
