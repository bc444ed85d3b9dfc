/*
 * Callback interface that receives a location snapshot through onSnapshot.
 */
package sdk.network;

import sdk.data.model.location.LocationSnapshot;

public interface LocationListener2 {
  void onSnapshot(LocationSnapshot snapshot);
}
