/*
 * Feeds a ViewPager with one page per string in images, so an empty array gives no pages.
 * instantiateItem inflates an image layout, has Picasso load the string into its ImageView, adds
 * the view to the container and returns that same view as the page key. isViewFromObject matches
 * on that key, and destroyItem removes it again.
 */
package gameplay.casinomobile.ui.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import gameplay.casinomobile.R

class SplashPagerAdapter(val context: Context, val images: Array<String>) : PagerAdapter() {

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without attaching, because it is added to the container explicitly
        // below.
        val itemView = LayoutInflater.from(context).inflate(R.layout.fragment_image,
                container, false)

        val imageView = itemView.findViewById<ImageView>(R.id.image)

        // Picasso loads the image in the background, so the page can show before the image
        // appears.
        Picasso.with(context).load(images[position]).into(imageView)

        container.addView(itemView)
        return itemView
    }

    /**
     * The cast throws if the container is not a ViewPager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
