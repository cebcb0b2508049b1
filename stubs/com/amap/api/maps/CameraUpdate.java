// Stand-in for AMap's CameraUpdate: a change of the camera position that AMap.moveCamera applies.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {
    final UnaryOperator<CameraPosition> move;

    CameraUpdate(UnaryOperator<CameraPosition> move) { this.move = move; }
}
