/*
 * Base wizard page that builds a shared layout, fills in the title, an optional description and an
 * optional image from resource ids that subclasses supply, and places any content the subclass
 * creates in the top or bottom wrapper chosen by position. The host activity is held from attach
 * to detach. onShown is an empty hook for subclasses.
 */
package hu.gallaren.idokepv3.wizard

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import hu.gallaren.idokepv3.LayoutResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.activity.FirstWizardActivity

abstract class WizardFragment: Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached;
     * callers reach it with ?.
     */
    var wizardActivity: FirstWizardActivity? = null

    open fun onShown() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a FirstWizardActivity, so these
        // pages can only attach to that activity.
        wizardActivity = context as FirstWizardActivity
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutResources.fragment_wizard_base, container, false)
        // Any position other than BOTTOM, such as TOP, selects the top wrapper.
        val customContentLayout: LinearLayout = view.findViewById<LinearLayout>(if (position == WizardPosition.BOTTOM) ResourceIds.wrapper_custom_view_bottom else ResourceIds.wrapper_custom_view_top)!!

        // Override-olt metódus, hogy beállítsuk az egyéni View-t
        val customView = createContent(inflater, customContentLayout)

        // A null result adds no child, and the wrapper's visibility is left as the layout defines
        // it.
        if (customView != null) {
            customContentLayout.addView(customView)
            customContentLayout.visibility = View.VISIBLE
        }

        // -1 means no image: the image view is hidden, and setImageResource is never called with
        // an invalid id.
        if (imageRes == -1) {
            view.findViewById<View>(ResourceIds.img_wizard)!!.visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(ResourceIds.wrapper_wizard_image)!!.gravity = Gravity.CENTER
            view.findViewById<ImageView>(ResourceIds.img_wizard)!!.setImageResource(imageRes)
        }

        view.findViewById<TextView>(ResourceIds.txt_title_wizard)!!.setText(titleRes)

        // -1 hides the description in the same way, while the title has no such check and always
        // calls setText.
        if (descriptionRes == -1) {
            view.findViewById<View>(ResourceIds.txt_description_wizard)!!.visibility = View.GONE
        } else {
            view.findViewById<TextView>(ResourceIds.txt_description_wizard)!!.setText(descriptionRes)
        }

        return view
    }

    @get:StringRes
    abstract val titleRes: Int

    @get:StringRes
    abstract val descriptionRes: Int

    @get:DrawableRes
    abstract val imageRes: Int

    // Absztrakt metódus, hogy lehessen tartalmat beállítani
    abstract fun createContent(inflater: LayoutInflater, parent: LinearLayout): View?

    open val position: WizardPosition
        get() = WizardPosition.BOTTOM

    final override fun onDetach() {
        super.onDetach()
        wizardActivity = null
    }

    companion object
}
