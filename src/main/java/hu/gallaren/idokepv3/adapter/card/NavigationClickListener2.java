/*
 * Maps a fixed action code to an event and posts it on the application event bus when the view is
 * clicked. Several codes share a result: 0 and 2 both post MapNavigationEvent(4), 3 and 9 post
 * NavigationEvent(6001), and 4 and 5 both post ShowSkyCodeSelectorDialog.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.AttachVideoEvent;
import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.event.ShowCognitionPhotoSelectorDialog;
import hu.gallaren.idokepv3.event.ShowSkyCodeSelectorDialog;
import hu.gallaren.idokepv3.event.StartCameraApp;

public final class NavigationClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always posts the same event.
     */
    public final byte actionType;

    public NavigationClickListener2(byte action) {
        this.actionType = action;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is not examined; only actionType decides which event is posted.
        switch(actionType) {
            case 0: {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(4));
                break;
            }
            case 1: {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(1));
                break;
            }
            case 2: {
                IdokepApplication.getEventBus().post(new MapNavigationEvent(4));
                break;
            }
            case 3: {
                IdokepApplication.getEventBus().post(new NavigationEvent(6001));
                break;
            }
            case 4: {
                IdokepApplication.getEventBus().post(new ShowSkyCodeSelectorDialog());
                break;
            }
            case 5: {
                IdokepApplication.getEventBus().post(new ShowSkyCodeSelectorDialog());
                break;
            }
            // Codes 6 to 8 each post a different event that takes no arguments.
            case 6: {
                IdokepApplication.getEventBus().post(new ShowCognitionPhotoSelectorDialog());
                break;
            }
            case 7: {
                IdokepApplication.getEventBus().post(new AttachVideoEvent());
                break;
            }
            case 8: {
                IdokepApplication.getEventBus().post(new StartCameraApp());
                break;
            }
            case 9: {
                IdokepApplication.getEventBus().post(new NavigationEvent(6001));
                break;
            }
            // Any code outside 0 to 9, including negative bytes, posts NavigationEvent(2).
            default: {
                IdokepApplication.getEventBus().post(new NavigationEvent(2));
                break;
            }
        }
    }
}
