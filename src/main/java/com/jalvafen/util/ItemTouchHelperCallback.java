package com.jalvafen.util;

/**
 * Receives the moves that a drag in a RecyclerView completes (see ItemDragHelperCallback).
 */
public interface ItemTouchHelperCallback {

    /**
     * The item at srcPosition has been dragged over targetPosition.
     */
    void onMove(int srcPosition, int targetPosition);
}
