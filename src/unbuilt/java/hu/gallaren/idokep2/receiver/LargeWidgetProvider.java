/*
 * Keeps large widgets current by starting UpdaterService with refreshData false, so these updates
 * are never forced. onEnabled starts one when the first large widget is placed, and onReceive
 * starts one for any broadcast after the base class has dispatched it, while at least one large
 * widget remains.
 */
package hu.gallaren.idokep2.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import hu.gallaren.idokep2.service.UpdaterService;

public class LargeWidgetProvider
  extends AppWidgetProvider
{
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    super.onReceive(paramContext, paramIntent);
    ComponentName localComponentName = new ComponentName(paramContext, LargeWidgetProvider.class);
    if (AppWidgetManager.getInstance(paramContext).getAppWidgetIds(localComponentName).length != 0) {
      paramContext.startService(UpdaterService.createUpdateIntent(paramContext, false));
    }
  }
  
  public void onEnabled(Context paramContext)
  {
      super.onEnabled(paramContext);
      paramContext.startService(UpdaterService.createUpdateIntent(paramContext, false));
  }
}
