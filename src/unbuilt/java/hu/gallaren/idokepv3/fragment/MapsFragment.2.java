package hu.gallaren.idokepv3.fragment;

// MapsFragment: the import, the field, the OsmRegion branch of loadMap and onDestroyView's clear, in that order.
import hu.gallaren.idokepv3.maps.MapOverlayManager;
    public MapOverlayManager mapOverlayManager;
            // Overlays from the previous OSM map are cleared before a new overlay manager is
            // attached.
            if (mapOverlayManager != null) {
                mapOverlayManager.clearOverlays();
            }

            // Map 1001 routes its overlay dialog to the time-map dialog. Every other OSM map uses
            // the temperature-map dialog.
            if (descriptor.getId() == 1001) {
                mapOverlayManager = new MapOverlayManager(binding2.mapView, (FrameLayout) binding2.dataHolder.b_3, (byte) 1);
            } else {
                mapOverlayManager = new MapOverlayManager(binding2.mapView, binding2.holder.root, (byte) 0);
            }

            binding2.mapView.setMapListener(mapOverlayManager);

        if (mapOverlayManager != null) {
            mapOverlayManager.clearOverlays();
        }
