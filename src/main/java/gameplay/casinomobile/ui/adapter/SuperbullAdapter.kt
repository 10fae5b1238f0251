/*
 * A RecyclerView adapter that shows Superbull items, each with a title, a description, an image
 * loaded from the member site and a column of buttons built from the item's links. setData reloads
 * a translation map from internal storage, swaps in the new list and triggers a rebind.
 * ItemHolder.update then looks up the title, description and button labels in that map and falls
 * back to the raw text when no entry exists. Each button stores an Entry as a tag, and its click
 * handler passes that Entry to the EntryClickListener given to the constructor.
 */
package gameplay.casinomobile.ui.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso

import gameplay.casinomobile.R
import gameplay.casinomobile.data.model.Superbull
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.events.EventDownload
import gameplay.casinomobile.home.Entry
import gameplay.casinomobile.utils.ActivityUtils
import gameplay.casinomobile.utils.Configuration

import java.io.IOException
import java.util.HashMap

class SuperbullAdapter(val context: Context, var superbullList: List<Superbull>, val entryClickListener: EntryClickListener, val user: User) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setData reads the stored translations. If the read throws IOException or
     * ClassNotFoundException, the previous value is kept, and update falls back to untranslated
     * text when the map is null.
     */
    var translationMap: Map<String, String>? = null

    override fun getItemCount(): Int {
        return superbullList.size
    }

    /**
     * The second parameter receives the view type, not a row position. getItemViewType is not
     * overridden, so it is always 0 and every row inflates view_list_entry.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val resource: Int = when (position) {
            RIGHT_VIEW_TYPE -> R.layout.view_list_entry
            LEFT_VIEW_TYPE -> R.layout.view_list_left_entry
            else -> R.layout.view_list_entry
        }
        val view = LayoutInflater.from(viewGroup.context).inflate(resource, viewGroup, false)
        return ItemHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ItemHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ItemHolder).update(superbullList[position])
    }

    fun setData(superbullList: List<Superbull>) {
        try {
            translationMap = ActivityUtils.readObjectFromInternalStorage(context, "translations") as HashMap<String, String>
        } catch (e: IOException) {

        } catch (e: ClassNotFoundException) {

        }
        // The list is replaced after the map is loaded, so the rebind from notifyDataSetChanged
        // already sees the new translations.
        this.superbullList = superbullList
        notifyDataSetChanged()
    }

    interface EntryClickListener {
        fun onClick(entry: Entry)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.name)
        lateinit var name: TextView
        @BindView(R.id.definition)
        lateinit var definition: TextView
        @BindView(R.id.image)
        lateinit var image: ImageView
        @BindView(R.id.button_container)
        lateinit var buttonContainer: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        fun update(superbull: Superbull) {
            // Translation keys are the raw title and description strings themselves, so a missing
            // key leaves the original text shown.
            var title = superbull.title
            var description = superbull.description

            if (translationMap != null) {
                if (translationMap!!.containsKey(title)) {
                    title = translationMap!![title]
                }

                if (translationMap!!.containsKey(description)) {
                    description = translationMap!![description]
                }
            }

            name.text = title
            definition.text = description

            Picasso.with(context).load(Configuration.MEMBERSITE_DOMAIN + superbull.imageInfo?.image).into(image)

            // Holders are recycled, so buttons from the previously bound item must be cleared or
            // they would pile up.
            buttonContainer.removeAllViews()
            for (link in superbull.imageInfo?.links!!) {
                // A button is built only for links flagged isNative whose link string is
                // non-empty; any other link is skipped.
                if (link.isNative && link.link.isNotEmpty()) {
                    val button = Button(context)
                    button.setBackgroundColor(context.resources.getColor(R.color.color_primer))
                    button.setTextColor(Color.WHITE)
                    // Button text is 18 on tablets and 14 otherwise.
                    button.textSize = if (context.resources.getBoolean(R.bool.isTablet)) 18f else 14f
                    var nameBtn = link.translation
                    if (translationMap != null && translationMap!!.containsKey(nameBtn)) {
                        nameBtn = translationMap!![nameBtn]
                    }
                    button.text = nameBtn

                    // The entry to open is stored on the button and handed to the listener on click
                    if (link.linkType != null) {
                        // "trynow" swaps the colours to a white background with primary-coloured
                        // text and opens a web view. "download" wraps the URL in an EventDownload
                        // without adding the domain. Any other type, and a null type, open a web
                        // view with the default colours.
                        when (link.linkType) {
                            "trynow" -> {
                                button.setBackgroundColor(Color.WHITE)
                                button.setTextColor(context.resources.getColor(R.color.color_primer))
                                var href = link.link
                                // Relative links get the member-site domain in front: "/promo"
                                // becomes MEMBERSITE_DOMAIN + "/promo". A link already starting
                                // with "http" is left unchanged before its parameters are filled
                                // in for the user.
                                if (!href.startsWith("http")) href = Configuration.MEMBERSITE_DOMAIN + href
                                button.setTag(button.id, Entry().forWebView(title, Configuration.replaceURLParameter(href, user)))
                            }
                            "download" -> {
                                button.setTag(button.id, Entry().withTag(EventDownload(Configuration.replaceURLParameter(link.link, user), true)))
                            }
                            else -> {
                                var href = link.link
                                if (!href.startsWith("http")) href = Configuration.MEMBERSITE_DOMAIN + href
                                button.setTag(button.id, Entry().forWebView(title, Configuration.replaceURLParameter(href, user)))
                            }
                        }
                    } else {
                        var href = link.link
                        if (!href.startsWith("http")) href = Configuration.MEMBERSITE_DOMAIN + href
                        button.setTag(button.id, Entry().forWebView(title, Configuration.replaceURLParameter(href, user)))
                    }

                    // The handler reads back the Entry stored under the same key as in the setTag
                    // calls above, so the two must stay in step.
                    button.setOnClickListener { entryClickListener.onClick(it.getTag(it.id) as Entry) }
                    val height = context.resources.getDimensionPixelSize(R.dimen.lottery_item_button_height)
                    // Each button spans the container's width, with its height and top spacing
                    // taken from dimension resources.
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    params.setMargins(0, context.resources.getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0)
                    buttonContainer.addView(button, params)
                }
            }
        }

    }

    companion object {
        /**
         * These two values select the row layouts in onCreateViewHolder.
         */
        const val RIGHT_VIEW_TYPE = 0
        const val LEFT_VIEW_TYPE = 1

        val TAG: String = SuperbullAdapter::class.java.simpleName
    }
}
