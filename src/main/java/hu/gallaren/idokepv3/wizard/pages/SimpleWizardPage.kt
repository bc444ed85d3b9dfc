/*
 * Wizard page with no custom content, whose title, description and image ids come from fragment
 * arguments. newInstance stores them in a Bundle under fixed keys. onCreate reads them back into
 * fields, and the resource-id properties return those fields.
 */
package hu.gallaren.idokepv3.wizard.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import hu.gallaren.idokepv3.wizard.WizardFragment

class SimpleWizardPage: WizardFragment() {
    /**
     * All three stay 0 without arguments, and getInt also returns 0 for a missing key; that is not
     * the -1 the base class uses to hide the description or image.
     */
    private var title: Int = 0
    private var description: Int = 0
    private var image: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(title: Int, description: Int, imageRes: Int): SimpleWizardPage {
            val fragment = SimpleWizardPage()
            val args = Bundle()

            args.putInt("title", title)
            args.putInt("description", description)
            args.putInt("image", imageRes)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getInt("title")
            description = it.getInt("description")
            image = it.getInt("image")
        }
    }

    override val titleRes: Int
        get() = title

    override val descriptionRes: Int
        get() = description

    override val imageRes: Int
        get() = image

    override fun createContent(inflater: LayoutInflater, parent: LinearLayout): View? {
        // Null leaves only the base layout's title, description and image on the page.
        return null
    }
}
