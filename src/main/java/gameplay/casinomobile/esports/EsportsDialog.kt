/*
 * Shows a full-screen dimmed dialog that offers two esports links, each with a label, a thumbnail
 * and a play button. newInstance packs two (link, label, button label) triples into the arguments
 * bundle, and onViewCreated reads them back and binds the views. A play click may store the chosen
 * label in MSPrefs, routes to an esports web view and closes the dialog. On rotation, the
 * constraints of the existing view are swapped rather than the layout being inflated again.
 */
package gameplay.casinomobile.esports

import android.app.Dialog
import android.content.res.Configuration as AndroidConfiguration
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.v4.app.DialogFragment
import android.support.v4.util.Pair
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.squareup.picasso.Picasso
import gameplay.casinomobile.R
import gameplay.casinomobile.core.BaseActivity
import gameplay.casinomobile.data.local.MSPrefs
import gameplay.casinomobile.data.model.Link
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.home.Entry
import gameplay.casinomobile.navigation.Router
import gameplay.casinomobile.utils.Configuration
import javax.inject.Inject

class EsportsDialog : DialogFragment() {

    @Inject lateinit var user: User
    @Inject lateinit var router: Router

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must come before the dialog has content. The transparent background and
        // the 0.8 dim leave only the inflated layout visible over a darkened screen.
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window.setDimAmount(0.8F)
        return dialog
    }

    /**
     * Injection runs here, before any click can use user or router, so the host must be a
     * BaseActivity or the cast throws. Portrait and any undefined orientation use
     * layout_esports_dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        (activity as BaseActivity).inject(this)

        return when (resources.configuration.orientation) {
            AndroidConfiguration.ORIENTATION_LANDSCAPE -> inflater.inflate(R.layout.alt_esports_layout, container) //layout horizontal
            AndroidConfiguration.ORIENTATION_PORTRAIT -> inflater.inflate(R.layout.layout_esports_dialog, container) //layout vertical
            else -> inflater.inflate(R.layout.layout_esports_dialog, container) //layout vertical
        }

    }

    /**
     * Copies the constraints of the layout that matches the new orientation onto the current root
     * ConstraintLayout and animates the change, so both layouts must share view ids, including
     * R.id.root. Below API 19, and for any other orientation, nothing changes.
     */
    override fun onConfigurationChanged(newConfig: AndroidConfiguration?) {
        super.onConfigurationChanged(newConfig)

        "configuration changed to ${newConfig?.orientation}"

        when {
            AndroidConfiguration.ORIENTATION_PORTRAIT == newConfig?.orientation -> {

                val cs = ConstraintSet()
                cs.clone(activity, R.layout.layout_esports_dialog)

                if (Build.VERSION.SDK_INT >= 19) {
                    TransitionManager.beginDelayedTransition(view?.findViewById<ConstraintLayout>(R.id.root))
                    cs.applyTo(view?.findViewById<ConstraintLayout>(R.id.root))
                }

            }
            AndroidConfiguration.ORIENTATION_LANDSCAPE == newConfig?.orientation -> {

                val cs = ConstraintSet()
                cs.clone(activity, R.layout.alt_esports_layout)

                if (Build.VERSION.SDK_INT >= 19) {
                    TransitionManager.beginDelayedTransition(view?.findViewById<ConstraintLayout>(R.id.root))
                    cs.applyTo(view?.findViewById<ConstraintLayout>(R.id.root))
                }

            }

        }

    }

    /**
     * Sets the height as well as the width to MATCH_PARENT, once the dialog window exists.
     */
    override fun onStart() {
        super.onStart()
        //mengatur layout width normal --> tersiur lebar layar
        dialog?.let { it.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All six arguments are required: a missing or null value makes !! throw, so the dialog
        // must be built through newInstance with non-null values.
        val linkFirst = arguments?.getParcelable<Link>(KEY_LINK_FIRST)!!
        val linkSecond = arguments?.getParcelable<Link>(KEY_LINK_SECOND)!!
        val labelFirst = arguments?.getString(KEY_LABEL_FIRST)!!
        val labelSecond = arguments?.getString(KEY_LABEL_SECOND)!!
        val btnLabelFirst = arguments?.getString(KEY_BTN_LABEL_FIRST)!!
        val btnLabelSecond = arguments?.getString(KEY_BTN_LABEL_SECOND)!!
        // The thumbnail is appended to MEMBERSITE_DOMAIN with no separator added.
        val thumbnailUrlFirst = Configuration.MEMBERSITE_DOMAIN + linkFirst.thumbnail
        val thumbnailUrlSecond = Configuration.MEMBERSITE_DOMAIN + linkSecond.thumbnail

        //BUTTON FIRST
        view.findViewById<AppCompatButton>(R.id.btn_play_now_first).apply {
            // The link launches before dismiss() because the launch reads the remember checkbox
            // from this dialog's view.
            setOnClickListener {
                launchEsportsWebviewFromLink(labelFirst, linkFirst)
                dismiss()
            }
            setText(btnLabelFirst)
        }

        //button second
        view.findViewById<AppCompatButton>(R.id.btn_play_now_second).apply {
            setOnClickListener {
                launchEsportsWebviewFromLink(labelSecond, linkSecond)
                dismiss()
            }
            setText(btnLabelSecond)
        }

        view.findViewById<AppCompatTextView>(R.id.tv_label_first).apply {
            setText(labelFirst)
        }
        view.findViewById<AppCompatTextView>(R.id.tv_label_second).apply {
            setText(labelSecond)
        }

        // Placeholder order follows the first label. For "Esports 1" the first slot gets
        // esports_v1 and the second gets esports_v2; for "Esports 2" the pair is swapped.
        if (labelFirst.contains("1")) {
            Picasso.with(activity).load(thumbnailUrlFirst).placeholder(R.drawable.esports_v1).into(view.findViewById<ImageView>(R.id.iv_esports_first))
            Picasso.with(activity).load(thumbnailUrlSecond).placeholder(R.drawable.esports_v2).into(view.findViewById<ImageView>(R.id.iv_esports_second))
        } else {
            Picasso.with(activity).load(thumbnailUrlFirst).placeholder(R.drawable.esports_v2).into(view.findViewById<ImageView>(R.id.iv_esports_first))
            Picasso.with(activity).load(thumbnailUrlSecond).placeholder(R.drawable.esports_v1).into(view.findViewById<ImageView>(R.id.iv_esports_second))
        }

        // Closes without throwing even if the activity state was already saved; nothing is stored
        // or routed.
        view.findViewById<AppCompatImageView>(R.id.iv_close).apply {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Saves the link's own label, not category, and only when the box is ticked; !! throws if the
     * checkbox is absent from the current layout. URL parameters are filled from the injected user
     * before routing.
     */
    private fun launchEsportsWebviewFromLink(category: String, linkData: Link) {

        val rememberer = view?.findViewById<AppCompatCheckBox>(R.id.cb_remember)?.isChecked!!

        if (rememberer) MSPrefs.selectedEsportsLinkLabel = linkData.label

        val entry = Entry().forEsportsWebView(category, Configuration.replaceURLParameter(linkData.link, user))
        router.route(entry.uri, entry.args)
    }

    companion object {

        /**
         * newInstance writes these keys and onViewCreated reads them back.
         */
        val KEY_LABEL_FIRST = "label1"
        val KEY_LABEL_SECOND = "label2"
        val KEY_LINK_FIRST = "link1"
        val KEY_LINK_SECOND = "link2"
        val KEY_BTN_LABEL_FIRST = "btnLabel1"
        val KEY_BTN_LABEL_SECOND = "btnLabel2"

        val TAG: String = EsportsDialog::class.java.simpleName

        /**
         * The support Pair allows null halves, hence the safe calls. A null half stores nulls that
         * make onViewCreated throw later.
         */
        @JvmStatic
        fun newInstance(links: Pair<Triple<Link, String, String>, Triple<Link, String, String>>): EsportsDialog {
            return EsportsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_LINK_FIRST, links.first?.first)
                    putParcelable(KEY_LINK_SECOND, links.second?.first)
                    putString(KEY_LABEL_FIRST, links.first?.second)
                    putString(KEY_LABEL_SECOND, links.second?.second)
                    putString(KEY_BTN_LABEL_FIRST, links.first?.third)
                    putString(KEY_BTN_LABEL_SECOND, links.second?.third)
                }
            }
        }
    }

}
