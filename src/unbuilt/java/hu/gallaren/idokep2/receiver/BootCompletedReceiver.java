/*
 * Re-registers the repeating widget refresh alarm through UpdaterService.scheduleUpdates for any
 * broadcast it receives; the intent's action is not checked.
 */
package hu.gallaren.idokep2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hu.gallaren.idokep2.service.UpdaterService;

public class BootCompletedReceiver
  extends BroadcastReceiver
{
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    UpdaterService.scheduleUpdates(paramContext);
  }
}
