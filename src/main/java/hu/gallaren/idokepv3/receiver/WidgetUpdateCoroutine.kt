/*
 * Suspend entry point that has the widget provider's updater refresh its widgets.
 */
package hu.gallaren.idokepv3.receiver

@Suppress("unused")
suspend fun updateWidget(widgetProvider: ResizableWidgetProvider) {
    widgetProvider.widgetUpdater.refreshWidgets()
}
