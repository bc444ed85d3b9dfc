package dramerex

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikeGalleryItemLambda
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryLoadLambda
import hu.gallaren.idokepv3.adapter.card.GalleryCardDelegate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's dialog buttons, merged into one listener: kind 2 asks again for the location permissions that the dashboard's
 * explanation dialog named (request code 10111), kind 3 reports the long-pressed gallery photo, and any other kind opens
 * the app's store page to rate it.
 */
class ob(private val owner: Any?, private val value: Any?, private val kind: Byte) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind.toInt()) {
            2 -> ActivityCompat.requestPermissions(owner as Activity, value as Array<String>, 10111)
            3 -> {
                val repository = (owner as GalleryCardDelegate).likedGalleryRepository
                GlobalScope.launch {
                    LikeGalleryItemLambda(repository, value as GalleryItem, LikedGalleryLoadLambda(repository)()).report()
                }
            }
            else -> {
                val activity = value as Activity
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            }
        }
    }
}
