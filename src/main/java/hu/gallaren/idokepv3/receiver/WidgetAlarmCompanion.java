/*
 * Empty class whose single instance WidgetAlarmReceiver holds privately.
 */
package hu.gallaren.idokepv3.receiver;

public final class WidgetAlarmCompanion {
}
