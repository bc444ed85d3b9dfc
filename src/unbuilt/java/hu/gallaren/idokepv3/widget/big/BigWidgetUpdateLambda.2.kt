package hu.gallaren.idokepv3.widget.big

// Lines moved out of BigWidgetUpdateLambda.kt: the kind that nothing in the project constructs (it needs the ads SDK's
// dramerex.v33 / i2) and the medium widget's own step y.L(RemoteViews), whose body is not in the sources.

import dramerex.i2
import dramerex.v33
import kotlin.time.Duration

// kind 0 refreshes every big widget, any other kind fetches results through [v33] and hands them on
internal class BigWidgetUpdateLambda private constructor(
	private val kind: Int,
	private val widgetUpdater: y?,
	private val owner: v33?,
	private val entries: ArrayList<*>?,
	private val target: i2?,
	private val duration: Duration,
) : suspend (CoroutineScope) -> Unit {

	constructor(widgetUpdater: y) : this(0, widgetUpdater, null, null, null, Duration.ZERO)

	constructor(owner: v33, entries: ArrayList<*>, target: i2?, duration: Duration) :
		this(1, null, owner, entries, target, duration)

	/**
	 * Only the field set matching the kind is non-null, so the !! calls hold as long as each
	 * constructor keeps its kind.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		when (kind) {
			0 -> updateWidgets(widgetUpdater!!)
			else -> deliverResults(owner!!, entries!!)
		}
	}

		}
		// This runs before any widget is updated, so whatever it applies to the views reaches
		// every id.
		updater.L(shopWidget)

	private suspend fun deliverResults(owner: v33, entries: ArrayList<*>) {
		val results = owner.d.a(entries, owner.serverTransaction, target, owner.g, v33.a(owner), duration)
		val sink = owner.c_2
		// The target decides which sink call is used; only the target path also passes the
		// transaction value.
		if (target != null) {
			sink.a(results, target, owner.serverTransaction.b.b)
		} else {
			sink.a(results)
		}
	}
}
