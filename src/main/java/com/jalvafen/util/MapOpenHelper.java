package com.jalvafen.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalvafen.data.entity.LocationModel;

/**
 * Opens a place in whatever map app the phone has.
 */
public class MapOpenHelper {

    /**
     * Shows the place on a map through a geo: link with a marker labelled with its name; without a
     * map app the user is told so.
     */
    public static void openMap(Activity activity, LocationModel model) {
        String latLng = model.getLat() + "," + model.getLng();
        Uri uri = Uri.parse("geo:" + latLng + "?q=" + latLng + "(" + Uri.encode(model.getLocalName()) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "未找到地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
